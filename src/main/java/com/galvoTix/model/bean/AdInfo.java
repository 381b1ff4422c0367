/*
 * Base ad record, Serializable so it can travel as an intent extra; saveResponse reassigns id, and
 * endTime is what the expiry queries compare.
 */
package com.galvoTix.model.bean;

import java.io.Serializable;

public class AdInfo implements Serializable {
	private long id;
	private String url;
	private String packageName;
	private long expires;
	private long endTime;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getUrl() { return url; }
	public String getPackageName() { return packageName; }
	public long getExpires() { return expires; }
	public long getEndTime() { return endTime; }
}
