/*
 * Per-type setting decoded by Gson; only the resource address is read.
 */
package com.galvoTix.db.dao;

public class Setting {
	private String resourcesAddr;

	public String getResourcesAddr() { return resourcesAddr; }
}
