/*
 * Top-level JSON shape of a server response: the ad node plus the setting.
 */
package com.galvoTix.model.node;

import com.galvoTix.db.dao.Setting;

public class RootNode<T> {
	private AdNode<T> ad;
	private Setting setting;

	public AdNode<T> getAd() { return ad; }
	public void setAd(AdNode<T> ad) { this.ad = ad; }
	public Setting getSetting() { return setting; }
}
