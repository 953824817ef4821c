package com.ralnonor.walker;

import java.util.List;

/**
 * An IWalker walks a grammar as an automaton. It moves from state to state in
 * response to element, attribute and text events, which are presented to it
 * through the accept*() methods.
 */

public interface IWalker {
	// ----------------------
	// Normal walker methods -
	// ----------------------

	/**
	 * Returns the current context of the walker, so that its state can be
	 * saved and later restored with setContext().
	 * 
	 * @return the context of this walker
	 **/
	IWalkerContext getContext();

	/**
	 * Restores a context previously returned by getContext().
	 * 
	 * @param context the context to restore
	 */
	void setContext(IWalkerContext context);

	/**
	 * Puts the walker into its root state.
	 */
	void setRootContext();

	/**
	 * Returns true if the attribute with the given names and value is accepted
	 * in the current state and returns false otherwise.
	 * 
	 * @param namespace  the namespace of the attribute
	 * @param local      the local name of the attribute
	 * @param fq         the qualified name of the attribute
	 * @param value      the attribute value
	 * @param resolver   the context used to resolve prefixes and entities
	 * @return true if the attribute is accepted; returns false otherwise.
	 */
	boolean acceptAttribute(String namespace, String local, String fq, String value, DocumentContext resolver);

	/**
	 * Returns true if the attribute with the given names is accepted in the
	 * current state, without checking its value, and returns false otherwise.
	 * 
	 * @param namespace the namespace of the attribute
	 * @param local     the local name of the attribute
	 * @param fq        the qualified name of the attribute
	 * @return true if the attribute is accepted; returns false otherwise.
	 */
	boolean acceptAttributeSkipValue(String namespace, String local, String fq);

	/**
	 * Returns true if the end of the attribute list is accepted and returns
	 * false otherwise. Like the acceptEndTag() method for closing tags, this
	 * method is intended for the closing of a tag's attributes.
	 * 
	 * @return true, if this is a valid end of the current element's attributes.
	 */
	boolean acceptEndAttributes();

	/**
	 * Returns true if the end of the element is accepted and returns false
	 * otherwise.
	 * 
	 * @param namespaceUri the namespace of the element
	 * @param localName    the local name of the element
	 * @param qName        the qualified name of the element
	 * @return true, if this is a valid end of the current element.
	 */
	boolean acceptEndTag(String namespaceUri, String localName, String qName);

	/**
	 * Returns true if the given tuple (namespaceUri, localName, qName) is
	 * accepted for the current state and returns false otherwise.
	 * 
	 * @param namespaceUri the namespace of the element
	 * @param localName    the local name of the element
	 * @param qName        the qualified name of the element
	 * @return true, if valid element; returns false otherwise.
	 */
	boolean acceptElement(String namespaceUri, String localName, String qName);

	/**
	 * Returns true if the given text is accepted in the current state and
	 * returns false otherwise.
	 * 
	 * @param text     the text
	 * @param resolver the context used to resolve prefixes and entities
	 * @return true if the text is accepted; returns false otherwise.
	 **/
	boolean acceptTextValue(String text, DocumentContext resolver);

	/**
	 * Skips the value of the current attribute.
	 */
	void skipAttributeValue();

	/**
	 * Skips the remaining attributes of the current element.
	 */
	void skipAttributes();

	/**
	 * Skips the contents of the current element.
	 */
	void skipContents();

	// ------------
	// Retrievers -
	// ------------

	/**
	 * Returns the attributes allowed in the current state.
	 * 
	 * @return the attribute names
	 */
	String[] getAttributes();

	/**
	 * Returns the list of legal values for the given attribute.
	 * 
	 * @param namespaceUri the namespace of the attribute
	 * @param localName    the local name of the attribute
	 * @param qName        the qualified name of the attribute
	 * @return the legal values
	 */
	String[] getAttributeValues(String namespaceUri, String localName, String qName);

	/**
	 * Returns the types of the given attribute.
	 * 
	 * @param namespaceUri the namespace of the attribute
	 * @param localName    the local name of the attribute
	 * @param qName        the qualified name of the attribute
	 * @return the attribute types
	 */
	String[] getAttributeTypes(String namespaceUri, String localName, String qName);

	/**
	 * Returns the array of valid elements from this state.
	 * 
	 * @return the element names
	 */
	String[] getElements();

	/**
	 * Returns the array of required elements from this state.
	 * 
	 * @return the required element names
	 */
	String[] getRequiredElements();

	/**
	 * Returns the name classes of the elements accepted from this state.
	 * 
	 * @return the element name classes
	 */
	String[][] getElementNameClasses();

	/**
	 * Returns the element types of this state.
	 * 
	 * @return the element types
	 */
	String[] getElementTypes();

	/**
	 * Returns the name classes of the attributes accepted from this state.
	 * 
	 * @return the attribute name classes
	 */
	String[][] getAttributeNameClasses();

	/**
	 * Returns the default prefix associated with the namespace URI.
	 * 
	 * @param namespaceUri namespace as URI
	 * @return the prefix if found; null otherwise
	 */
	String getDefaultPrefix(String namespaceUri);

	/**
	 * Returns the required attributes at this state.
	 * 
	 * @return the required attribute names
	 */
	String[] getRequiredAttributes();

	/**
	 * Returns the elements that may repeat at this state.
	 * 
	 * @return the repeating element names
	 */
	String[] getRepeatingElements();

	/**
	 * Returns the list of text values accepted at this state.
	 * 
	 * @return the text values
	 */
	String[] getTextValues();

	/**
	 * Puts the walker into the state of the given element.
	 * 
	 * @param namespaceURI the namespace of the element
	 * @param localName    the local name of the element
	 * @param fq           the qualified name of the element
	 */
	void setElementContext(String namespaceURI, String localName, String fq);

	/**
	 * Returns the current error message.
	 * 
	 * @return the error message, or null
	 */
	String getError();

	/**
	 * @return true if errors have been collected
	 */
	boolean hasErrors();

	/**
	 * @return the collected errors
	 */
	List getErrors();

	/**
	 * @param errors the list in which errors are collected
	 */
	void setErrors(List errors);

	// ----------------------------------------
	// Additional methods for implementors
	// ----------------------------------------

	/**
	 * Returns true if any content is allowed at this state.
	 * 
	 * @return true, if the content is unrestricted.
	 */
	boolean isAny();

	/**
	 * Returns true if the content of the current element must be empty.
	 * 
	 * @return true, if no content is allowed.
	 */
	boolean isEmpty();

	/**
	 * @return true if only elements are allowed as content
	 */
	boolean isElementOnly();

	/**
	 * @return true if the content mixes text and elements
	 */
	boolean isMixed();

	/**
	 * @return true if text is allowed as content
	 */
	boolean canContainText();

	/**
	 * @return true if only text is allowed as content
	 */
	boolean isTextOnly();

	/**
	 * @return true if this walker is built from an XML Schema
	 */
	boolean isXMLSchema();

	/**
	 * @return true if this walker is built from a DTD
	 */
	boolean isDTD();

	/**
	 * Returns the names of the parameter entities.
	 * 
	 * @return the parameter entity names
	 */
	String[] getPEs();

	/**
	 * Returns the names of the general entities.
	 * 
	 * @return the general entity names
	 */
	String[] getGEs();

	/**
	 * Returns a copy of this walker.
	 * 
	 * @param walker the walker to copy into
	 * @return the walker clone
	 */
	IWalker clone(IWalker walker);

	/**
	 * Returns the GE info object associated with this name.
	 * 
	 * @param name the entity name
	 * @return null if no such GE; returns a reference to the GE object otherwise
	 */
	Object getGE(String name);

	/**
	 * Returns the PE info object associated with this name.
	 * 
	 * @param name the entity name
	 * @return null if no such PE; returns a reference to the PE object
	 */
	Object getPE(String name);

	/**
	 * Returns the notation with the given name.
	 * 
	 * @param name the notation name
	 * @return null if no such notation; returns a reference to the Entity
	 *         object otherwise
	 */
	Entity getNotation(String name);

	/**
	 * Returns the names of the notations.
	 * 
	 * @return the notation names
	 */
	String[] getNotations();

	/**
	 * Adds a walker under the given name.
	 * 
	 * @param name   the name of the added walker
	 * @param walker the walker to add
	 * @return the resulting walker
	 */
	IWalker addWalker(String name, IWalker walker);

	/**
	 * Returns the union of this walker and the given one.
	 * 
	 * @param w the walker to unite with this one
	 * @return the united walker
	 */
	IWalker unionWalker(IWalker w);

    /**
     * A zero-length array has no elements to change, so this one instance is shared by every
     * implementation that has nothing to return. Callers that need to add entries must build a new
     * array rather than write into it. Fields declared in an interface are implicitly public,
     * static and final, so this holds for the other constants as well.
     */
    public static final String[] EMPTY = new String[0];
    /**
     * No rows means no name classes at all. Each row, when present, holds the names of one class,
     * which is why the outer array is built with no inner dimension. Returning this constant
     * instead of null lets callers loop over the result without a null check.
     */
    public static final String[][] NO_NCS = new String[0][];

	/**
	 * The namespace URIs below are compared as plain strings, so a match needs every character to
	 * be identical. A trailing slash or a change in case makes a different namespace.
	 */
	public static final String XS_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
	/**
	 * This namespace is separate from XS_NAMESPACE, so a check for schema types may have to test
	 * both URIs.
	 */
	public static final String XS_DATATYPES_NAMESPACE = "http://www.w3.org/2001/XMLSchema-datatypes";
	/**
	 * This is a location for a schema document, not a namespace name. It should not be compared
	 * with the namespace of an element or attribute.
	 */
	public static final String XS_LOCATION = "http://www.w3.org/2001/XMLSchema.xsd";
	/**
	 * The instance namespace holds attributes such as type and schemaLocation, which occur in
	 * documents that are checked against a schema rather than in the schema itself.
	 */
	public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
	/**
	 * This namespace is bound to the xml prefix by definition, so it needs no declaration in a
	 * document. A walker sees it on attributes such as xml:lang without a matching xmlns entry.
	 */
	public static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
}
