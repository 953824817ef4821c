/*
 * Mutable public settings record; every field keeps its Java default until a caller assigns it.
 */
package com.ralnonor.walker.gen;

/**
 * Settings used by an IXMLGenerator.
 */

public class GenerateXMLResult {
	public int repeatCount;
	public boolean optionalAttributes;
	public boolean optionalElements;
	public boolean randomizeChoices;
	public boolean randomSeed;
	public String rootName, prefix;
}
