package com.ralnonor.walker.gen;

import com.ralnonor.walker.IWalker;

import java.io.PrintWriter;

/**
 * Generates an XML document from an IWalker.
 */

public interface IXMLGenerator
{
	/**
	 * Writes a document generated from the walker to the given writer.
	 */
	public void generate (String namespace, String rootName, String[] prefixes, GenerateXMLResult result, IWalker walker, PrintWriter pw, boolean cd, int repeatCount, boolean nsdeclare, int lth_threshold, int build_threshold);
}
