/*
 * The ad part of a request or response: the ad list and the category that AdDatabase stores with
 * each ad.
 */
package com.galvoTix.model.node;

import java.util.List;

public class AdNode<T> {
	private List<T> adList;
	private String category;

	public List<T> getAdList() { return adList; }
	public void setAdList(List<T> adList) { this.adList = adList; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
}
