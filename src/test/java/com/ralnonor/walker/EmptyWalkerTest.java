/*
 * Checks that EmptyWalker accepts every event by returning true, gives empty arrays or null from
 * each retriever, and keeps errors only in a list the caller has set.
 */
package com.ralnonor.walker;

import static org.junit.Assert.*;

import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class EmptyWalkerTest
{
	@Test
	public void acceptsAnyEventAndOffersNothing() {
		EmptyWalker w = new EmptyWalker();
		w.setRootContext();
		assertTrue(w.acceptElement("urn:a", "any", "p:any"));
		assertTrue(w.acceptAttribute("", "x", "x", "v", null));
		assertTrue(w.acceptAttributeSkipValue("urn:b", "y", "b:y"));
		assertTrue(w.acceptEndAttributes());
		assertTrue(w.acceptTextValue("text", null));
		assertTrue(w.acceptEndTag("urn:c", "other", "other"));
		assertArrayEquals(IWalker.EMPTY, w.getElements());
		assertArrayEquals(IWalker.EMPTY, w.getRequiredElements());
		assertArrayEquals(IWalker.EMPTY, w.getRepeatingElements());
		assertArrayEquals(IWalker.EMPTY, w.getAttributes());
		assertArrayEquals(IWalker.EMPTY, w.getRequiredAttributes());
		assertArrayEquals(IWalker.EMPTY, w.getAttributeValues("", "x", "x"));
		assertArrayEquals(IWalker.EMPTY, w.getTextValues());
		assertSame(IWalker.NO_NCS, w.getElementNameClasses());
		assertNull(w.getDefaultPrefix("urn:a"));
		assertNull(w.getNotation("n"));
		assertNull(w.getGE("e"));
		// The context leads back to this walker, and both union and add return the walker passed
		// in.
		assertSame(w, w.getContext().getWalker());
		IWalker other = new EmptyWalker();
		assertSame(other, w.unionWalker(other));
		assertSame(other, w.addWalker("name", other));
	}

	@Test
	public void errorsAreFreshUntilAListIsSet() {
		EmptyWalker w = new EmptyWalker();
		assertFalse(w.hasErrors());
		// Before setErrors, each getErrors call yields a new list, so the added error is gone by
		// the next call.
		w.getErrors().add("lost");
		assertTrue(w.getErrors().isEmpty());
		List l = new LinkedList();
		// Once a list is set, that same list is returned and hasErrors follows its contents.
		w.setErrors(l);
		assertSame(l, w.getErrors());
		assertFalse(w.hasErrors());
		l.add("error");
		assertTrue(w.hasErrors());
	}
}
