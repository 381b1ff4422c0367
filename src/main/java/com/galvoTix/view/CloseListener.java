/*
 * Called when an AdView's Close button is tapped.
 */
package com.galvoTix.view;

public interface CloseListener {
	void onClose();
}
