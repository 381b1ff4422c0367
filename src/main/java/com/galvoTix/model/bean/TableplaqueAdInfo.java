/*
 * Plaque ad record adding a kind code and an image field.
 */
package com.galvoTix.model.bean;

public class TableplaqueAdInfo extends AdInfo {
	private int kind;
	private String tablePlaqueImg;

	public int getKind() { return kind; }
	public String getTablePlaqueImg() { return tablePlaqueImg; }
}
