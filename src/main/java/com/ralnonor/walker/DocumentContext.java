/*
 * Gives walkers document lookups: namespace by URI, base URI, unparsed entities and notations.
 */
package com.ralnonor.walker;

public interface DocumentContext
{
	public String resolveNamespacePrefix (String uri);
	public String getBaseUri ();
	public boolean isUnparsedEntity (String name);
	public boolean isNotation (String name);
}
