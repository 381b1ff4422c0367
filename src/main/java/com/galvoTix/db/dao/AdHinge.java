/*
 * Per-type record in the hinge table holding an ad id and a category; saveResponse sets adId to
 * the number of ads saved.
 */
package com.galvoTix.db.dao;

public class AdHinge {
	private int adType;
	private long adId;
	private String category;

	public int getAdType() { return adType; }
	public void setAdType(int adType) { this.adType = adType; }
	public long getAdId() { return adId; }
	public void setAdId(long adId) { this.adId = adId; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
}
