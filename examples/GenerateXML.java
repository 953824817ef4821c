import com.ralnonor.walker.EmptyWalker;
import com.ralnonor.walker.gen.GenerateXMLResult;
import com.ralnonor.walker.gen.XMLGenerator;

import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Prints a sample catalog written by XMLGenerator from a small walker of its own.
 * After the build: java -cp target/classes examples/GenerateXML.java [REPEAT]
 */

public class GenerateXML
{
	/**
	 * A catalog holds repeating books; a book has an id, an optional lang, a title and an
	 * optional author, which hold text. The walker follows the element it is in.
	 */
	static class CatalogWalker extends EmptyWalker
	{
		private Deque<String> open = new ArrayDeque<>();
		private boolean in(String name) { return name.equals(open.peek()); }

		public void setRootContext() { open.clear(); }
		public boolean acceptElement(String namespaceUri, String localName, String qName) {
			open.push(localName);
			return true;
		}
		public boolean acceptEndTag(String namespaceUri, String localName, String qName) {
			open.pop();
			return true;
		}
		public String[] getElements() {
			if (in("catalog")) return new String[] {"book"};
			return in("book") ? new String[] {"title", "author"} : EMPTY;
		}
		public String[] getRequiredElements() { return in("book") ? new String[] {"title"} : getElements(); }
		public String[] getRepeatingElements() { return in("catalog") ? new String[] {"book"} : EMPTY; }
		public String[] getAttributes() { return in("book") ? new String[] {"id", "lang"} : EMPTY; }
		public String[] getRequiredAttributes() { return in("book") ? new String[] {"id"} : EMPTY; }
		public String[] getAttributeValues(String ns, String ln, String qn) {
			return ln.equals("id") ? new String[] {"b1"} : new String[] {"en", "fr"};
		}
		public boolean canContainText() { return in("title") || in("author"); }
		public String[] getTextValues() { return new String[] {in("title") ? "Walking & Parsing" : "A. Author"}; }
	}

	public static void main(String[] args) {
		GenerateXMLResult result = new GenerateXMLResult();
		result.optionalAttributes = true;
		result.optionalElements = true;
		int repeat = args.length > 0 ? Integer.parseInt(args[0]) : 2;
		new XMLGenerator().generate("", "catalog", null, result, new CatalogWalker(), new PrintWriter(System.out), false, repeat, false, 10, 100);
	}
}
