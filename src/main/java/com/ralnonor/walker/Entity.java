/*
 * Holds an entity's public and system identifiers, an optional notation name, and an absolute URL
 * that, unlike the others, can be set after construction.
 */
package com.ralnonor.walker;

/**
 * Represents an entity; the properties are accessible
 */

public class Entity {
	/**
	 * Notation stays null here.
	 */
	public Entity (String p, String s) { this.pubid = p; this.sysid = s; }
	public Entity (String p, String s, String not) { this.pubid = p; this.sysid = s; this.notation = not; }

	public String getPubid() { return pubid; }
	public String getSysid() { return sysid; }
	public String getNotation() { return notation; }
	public String getAbsUrl() { return absurl; }
	public void setAbsUrl(String a) { absurl = a; }
	private String pubid;
	private String sysid;
	private String notation;
	private String absurl;
}
