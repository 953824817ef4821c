package com.ralnonor.walker.gen;

import com.ralnonor.walker.DocumentContext;
import com.ralnonor.walker.Entity;
import com.ralnonor.walker.IWalker;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Random;

/**
 * Implements an IXMLGenerator that presents to the walker, in document order, the events of the
 * document it writes, and writes in each state what the walker's retrievers offer there.
 */

public class XMLGenerator implements IXMLGenerator
{
	/**
	 * The seed used unless GenerateXMLResult.randomSeed is set, so the same call writes the
	 * same document.
	 */
	private static final long SEED = 0;

	private IWalker walker;
	private PrintWriter pw;
	private GenerateXMLResult result;
	private String namespace, prefix;
	private boolean cd;
	private int repeatCount, lth_threshold, build_threshold, built;
	private Random random;

	/**
	 * Answers from what the generator knows: the namespace for the prefix it writes, no base
	 * URI, and notations and unparsed entities as the walker declares them.
	 */
	private DocumentContext context = new DocumentContext()
	{
		public String resolveNamespacePrefix(String p) {
			return prefix.equals(p == null ? "" : p) ? namespace : null;
		}
		public String getBaseUri() {
			return null;
		}
		public boolean isUnparsedEntity(String name) {
			Object ge = walker.getGE(name);
			return ge instanceof Entity && ((Entity) ge).getNotation() != null;
		}
		public boolean isNotation(String name) {
			return walker.getNotation(name) != null;
		}
	};

	public void generate (String namespace, String rootName, String[] prefixes, GenerateXMLResult result, IWalker walker, PrintWriter pw, boolean cd, int repeatCount, boolean nsdeclare, int lth_threshold, int build_threshold) {
		this.namespace = namespace;
		this.result = result;
		this.walker = walker;
		this.pw = pw;
		this.cd = cd;
		this.repeatCount = Math.max(repeatCount, 1);
		this.lth_threshold = lth_threshold;
		this.build_threshold = build_threshold;
		built = 0;
		random = result.randomSeed ? new Random() : new Random(SEED);
		prefix = prefixes != null && prefixes.length > 0 ? prefixes[0] : walker.getDefaultPrefix(namespace);
		if (prefix == null) prefix = "";
		String declaration = "";
		if (nsdeclare && namespace != null && namespace.length() > 0)
			declaration = " xmlns" + (prefix.length() > 0 ? ":" + prefix : "") + "=\"" + escape(namespace) + "\"";
		pw.print("<?xml version=\"1.0\"?>");
		walker.setRootContext();
		element(rootName, declaration, 1);
		pw.println();
		pw.flush();
	}

	/**
	 * Writes one element at the given level (the root is level 1), its attributes, its text and
	 * its children, presenting each to the walker.
	 */
	private void element(String localName, String declaration, int level) {
		String qName = prefix.length() > 0 ? prefix + ":" + localName : localName;
		built++;
		pw.println();
		indent(level);
		pw.print("<" + qName + declaration);
		walker.acceptElement(namespace, localName, qName);
		for (String name : result.optionalAttributes ? walker.getAttributes() : walker.getRequiredAttributes()) {
			String value = choose(walker.getAttributeValues("", name, name));
			if (value == null) value = "";
			walker.acceptAttribute("", name, name, value, context);
			pw.print(" " + name + "=\"" + escape(value) + "\"");
		}
		walker.acceptEndAttributes();
		String text = walker.canContainText() ? choose(walker.getTextValues()) : null;
		String[] children = result.optionalElements ? walker.getElements() : walker.getRequiredElements();
		String[] repeating = walker.getRepeatingElements();
		if (text != null) {
			walker.acceptTextValue(text, context);
			pw.print(">" + (cd ? "<![CDATA[" + text + "]]>" : escape(text)));
		}
		int before = built;
		for (String child : children) {
			int count = Arrays.asList(repeating).contains(child) ? repeatCount : 1;
			for (int i = 0; i < count && level < lth_threshold && built < build_threshold; i++) {
				if (text == null && built == before) pw.print(">");
				element(child, "", level + 1);
			}
		}
		walker.acceptEndTag(namespace, localName, qName);
		if (text == null && built == before) {
			pw.print("/>");
			return;
		}
		if (built > before) {
			pw.println();
			indent(level);
		}
		pw.print("</" + qName + ">");
	}

	/**
	 * Returns the first value, or a random one when the choices are randomized; null when there
	 * is none.
	 */
	private String choose(String[] values) {
		if (values.length == 0) return null;
		return result.randomizeChoices ? values[random.nextInt(values.length)] : values[0];
	}

	private void indent(int level) {
		for (int i = 1; i < level; i++) pw.print('\t');
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
