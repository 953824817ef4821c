/*
 * Runs XMLGenerator against a walker that keeps a stack of open element names, answers each
 * retriever from the element on top, and logs every event it receives. A helper clears the log and
 * captures the output, and each test checks the exact text, counts of patterns or the log. The
 * tests cover required and optional parts, repeat counts, the depth and element-count limits,
 * prefixes, the document context, CDATA and seeded random choices.
 */
package com.ralnonor.walker.gen;

import static org.junit.Assert.*;

import com.ralnonor.walker.DocumentContext;
import com.ralnonor.walker.EmptyWalker;
import com.ralnonor.walker.Entity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;

public class XMLGeneratorTest
{
	/**
	 * A doc holds repeating items and an optional note; an item has an id, an optional flag
	 * and text; a note requires a note, so the grammar is recursive. Logs what it is presented.
	 */
	static class DocWalker extends EmptyWalker
	{
		List<String> log = new ArrayList<>();
		/**
		 * Keeps the context passed with the last text, so a test can query it after the run.
		 */
		DocumentContext context;
		private Deque<String> open = new ArrayDeque<>();
		private boolean in(String name) { return name.equals(open.peek()); }

		public void setRootContext() {
			open.clear();
			log.add("root");
		}
		public boolean acceptElement(String ns, String ln, String qn) {
			open.push(ln);
			log.add("<" + ns + " " + ln + " " + qn);
			return true;
		}
		public boolean acceptAttribute(String ns, String ln, String qn, String value, DocumentContext dc) {
			log.add("@" + ln + "=" + value);
			return true;
		}
		public boolean acceptEndAttributes() {
			log.add(">");
			return true;
		}
		public boolean acceptTextValue(String text, DocumentContext dc) {
			context = dc;
			log.add(text);
			return true;
		}
		public boolean acceptEndTag(String ns, String ln, String qn) {
			log.add("/" + open.pop());
			return true;
		}
		public String[] getElements() {
			if (in("doc")) return new String[] {"item", "note"};
			return in("note") ? new String[] {"note"} : EMPTY;
		}
		/**
		 * Below doc, required and offered children are the same, so a note always requires another
		 * note and only a limit ends the chain.
		 */
		public String[] getRequiredElements() { return in("doc") ? new String[] {"item"} : getElements(); }
		public String[] getRepeatingElements() { return in("doc") ? new String[] {"item"} : EMPTY; }
		public String[] getAttributes() { return in("item") ? new String[] {"id", "flag"} : EMPTY; }
		public String[] getRequiredAttributes() { return in("item") ? new String[] {"id"} : EMPTY; }
		public String[] getAttributeValues(String ns, String ln, String qn) {
			// The flag value holds quotes and an ampersand, which the generator must escape inside
			// the attribute.
			return ln.equals("id") ? new String[] {"1", "2", "3", "4", "5"} : new String[] {"\"&\""};
		}
		public boolean canContainText() { return in("item"); }
		public String[] getTextValues() { return new String[] {"a<b>"}; }
		public String getDefaultPrefix(String ns) { return "d"; }
		public Entity getNotation(String name) { return name.equals("gif") ? new Entity(null, "gif") : null; }
		/**
		 * The third argument is "gif" only for pic, so isUnparsedEntity holds for pic alone.
		 */
		public Object getGE(String name) { return new Entity(null, name, name.equals("pic") ? "gif" : null); }
	}

	/**
	 * JUnit builds a new instance per test, so flags set on result do not carry into the next
	 * test.
	 */
	private DocWalker walker = new DocWalker();
	private GenerateXMLResult result = new GenerateXMLResult();
	private String namespace = "";

	private String generate(String[] prefixes, boolean cd, int repeatCount, boolean nsdeclare, int lth_threshold, int build_threshold) {
		StringWriter out = new StringWriter();
		walker.log.clear();
		new XMLGenerator().generate(namespace, "doc", prefixes, result, walker, new PrintWriter(out), cd, repeatCount, nsdeclare, lth_threshold, build_threshold);
		return out.toString();
	}

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches;
	 * part is a regular expression.
	 */
	private static int count(String s, String part) {
		return s.split(part, -1).length - 1;
	}

	@Test
	public void writesTheRequiredDocumentAndPresentsItsEvents() {
		String xml = generate(new String[] {""}, false, 2, false, 10, 100);
		// With only required parts, two items are written because item repeats and repeatCount is
		// 2, each with id set to the first value "1" and escaped text; the optional note is left
		// out.
		assertEquals("<?xml version=\"1.0\"?>\n<doc>\n\t<item id=\"1\">a&lt;b&gt;</item>\n\t<item id=\"1\">a&lt;b&gt;</item>\n</doc>\n", xml);
		assertEquals(List.of("root", "< doc doc", ">", "< item item", "@id=1", ">", "a<b>", "/item",
			"< item item", "@id=1", ">", "a<b>", "/item", "/doc"), walker.log);
	}

	@Test
	public void optionalPartsRepeatCountAndThresholds() {
		result.optionalAttributes = true;
		result.optionalElements = true;
		String xml = generate(new String[] {""}, false, 3, false, 4, 100);
		assertEquals(3, count(xml, "<item id=\"1\" flag=\"&quot;&amp;&quot;\">"));
		// note does not repeat, so one chain of notes runs at levels 2, 3 and 4, and at level 4
		// the depth limit 4 leaves an empty tag.
		assertEquals(3, count(xml, "<note"));
		assertTrue(xml.contains("\t\t\t<note/>\n\t\t</note>"));
		// A repeat count of 0 is raised to 1.
		assertEquals(1, count(generate(new String[] {""}, false, 0, false, 4, 100), "<item"));
		// With at most 3 elements built, only doc, one item and one note are written.
		assertEquals(3, count(generate(new String[] {""}, false, 1, false, 100, 3), "<\\w"));
		assertEquals("<?xml version=\"1.0\"?>\n<doc/>\n", generate(new String[] {""}, false, 1, false, 1, 100));
	}

	@Test
	public void prefixDeclarationAndContext() {
		namespace = "urn:x";
		assertTrue(generate(new String[] {"p"}, false, 1, true, 10, 100).contains("<p:doc xmlns:p=\"urn:x\">\n\t<p:item id=\"1\">"));
		assertTrue(walker.log.contains("<urn:x item p:item"));
		// Only the prefix written resolves, so the empty prefix gives null.
		assertEquals("urn:x", walker.context.resolveNamespacePrefix("p"));
		assertNull(walker.context.resolveNamespacePrefix(""));
		assertTrue(walker.context.isNotation("gif") && !walker.context.isNotation("png"));
		assertTrue(walker.context.isUnparsedEntity("pic") && !walker.context.isUnparsedEntity("txt"));
		assertTrue(generate(new String[] {""}, false, 1, true, 10, 100).contains("<doc xmlns=\"urn:x\">"));
		// With no prefixes given, the walker's default prefix d is used.
		assertTrue(generate(null, false, 1, false, 10, 100).contains("<d:doc>\n\t<d:item"));
	}

	@Test
	public void cdataKeepsTheTextThatIsOtherwiseEscaped() {
		assertTrue(generate(new String[] {""}, true, 1, false, 10, 100).contains("<item id=\"1\"><![CDATA[a<b>]]></item>"));
	}

	@Test
	public void randomChoicesRepeatFromTheFixedSeed() {
		result.randomizeChoices = true;
		String xml = generate(new String[] {""}, false, 20, false, 10, 100);
		// Without randomSeed the Random starts from a fixed seed, so both runs match, while some
		// of the 20 items draw an id other than 1.
		assertEquals(xml, generate(new String[] {""}, false, 20, false, 10, 100));
		assertTrue(count(xml, "id=\"1\"") < 20);
	}
}
