/*
 * Full-screen ad carrying the splash image URL in mainImg.
 */
package com.galvoTix.model.bean;

public class FullScreenAdInfo extends AdInfo {
	private String mainImg;

	public String getMainImg() { return mainImg; }
}
