package com.ralnonor.walker;

/**
 * Holds a state of an IWalker.
 */

public interface IWalkerContext
{
	/**
	 * Returns the walker associated with this context.
	 * 
	 * @return the walker
	 * @see com.ralnonor.walker.IWalker
	 */
	public IWalker getWalker();
}
