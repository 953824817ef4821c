/*
 * Every accept method returns true and every skip method and context setter does nothing, so the
 * walker keeps no grammar state between events. Name retrievers return the shared EMPTY or NO_NCS
 * arrays, and entity, notation and prefix lookups return null. Its only state is an optional error
 * list, given to the constructor or to setErrors, which nothing here ever adds to. isAny reports
 * true while isEmpty, isMixed and the content-kind checks report false. unionWalker and addWalker
 * return the given walker unchanged, and clone ignores its argument and returns a new instance
 * with no error list.
 */
package com.ralnonor.walker;

import java.util.LinkedList;
import java.util.List;

/**
 * Implements an IWalker that offers nothing and that always accepts
 * any event.
 */

public class EmptyWalker implements IWalker 
{
	/**
	 * Built once per instance; since setContext ignores its argument, getContext always returns
	 * this same object, so saving and restoring context changes nothing.
	 */
	private IWalkerContext emptyContext = new IWalkerContext()
	{
		public IWalker getWalker() {
			return EmptyWalker.this;
		}
	};
	private List errors;
	public String getError() { return null; }
	/**
	 * True only for a non-null, non-empty list; an empty list passed to setErrors still counts as
	 * no errors.
	 */
	public boolean hasErrors() { if (errors != null && !errors.isEmpty()) return true; return false; }
	/**
	 * With no list set, each call returns a new empty LinkedList that is not stored, so items
	 * added to it are lost; pass a list to the constructor or setErrors to keep them.
	 */
	public List getErrors() { if (errors == null) return new LinkedList(); return errors; }
	public void setErrors(List l) { errors = l; }
	
	public EmptyWalker() {}
	public EmptyWalker(List l) { errors = l; }
	public boolean acceptAttribute (String ns, String l, String q) {
		return true;
	}
	public boolean acceptAttributeValue(String av, DocumentContext dc) {
		return true;
	}
	public boolean acceptElement(String namespaceUri, String localName, String qName) {
		return true;
	}
	public boolean acceptEndAttributes() {
		return true;
	}
	public boolean acceptEndTag(String namespaceUri, String localName, String qName) {
		return true;
	}
	public boolean acceptTextValue(String text, DocumentContext dc) {
		return true;
	}

	public String[] getAttributes() {return EMPTY;}
	public String[] getRequiredAttributes() {return EMPTY;}
	public String[] getAttributeValues() {return EMPTY;}
	public String[] getAttributeValues(String ns, String ln, String qn) {return EMPTY;}
	public String[] getTextValues() {return EMPTY;}
	public String[] getAttributeTypes() { return EMPTY; }
	public String[] getAttributeTypes(String ns, String ln, String qn) { return EMPTY; }
	public String[] getElementTypes() { return EMPTY; }


	public IWalkerContext getContext() {
		return emptyContext;
	}
	public String[] getElements() {
		return EMPTY;
	}
	public String[] getRequiredElements() {
		return EMPTY;
	}
	public String[] getRepeatingElements() {
		return EMPTY;
	}
	public boolean isAny() {
		return true;
	}
	public boolean isEmpty() {
		return false;
	}
	public boolean isMixed() {
		return false;
	}
	public void setContext(IWalkerContext context) {	}
	public void setElementContext(String namespaceUri, String localName, String qName) { }
	public void setRootContext() { }
	public void skipAttributeValue() {	}
	public void skipAttributes() { }
	public void skipContents() { }
	
	public boolean acceptAttribute(String ns, String ln, String qn, String value, DocumentContext dc) { return true; }
	public boolean acceptAttributeSkipValue(String ns, String ln, String qn) { return true; }
	public Object getPE (String name) { return null; }
	public Object getGE (String name) { return null; }
	public String[] getGEs() { return EMPTY; }
	public String[] getPEs() { return EMPTY; }
	public boolean isDTD() { return false; }
	public boolean isXMLSchema() { return false; }
	public boolean canContainText() { return false; }
	public boolean isElementOnly() { return false; }
	public boolean isTextOnly() { return false; }
	public String[] getNotations() { return EMPTY; }
	public Entity getNotation(String name) { return null; }
	public IWalker clone(IWalker iw) { return new EmptyWalker(); }
	public IWalker unionWalker(IWalker iw) { return iw; }
	public IWalker addWalker(String name, IWalker iw) { return iw; }

	public String[][] getElementNameClasses () { return NO_NCS; }
	public String[][] getAttributeNameClasses () { return NO_NCS; }
	public String getDefaultPrefix (String ns) { return null; }
	
}
