/*
 * Plain string keys shared across the library: intent extras, the JavaScript interface name,
 * request modes and the manifest meta-data names that ChannelUtil reads.
 */
package com.galvoTix.config;

public interface EncryptedStrings {
	String EXTRA_MAIN_IMG = "main_img";
	String EXTRA_TIMEOUT = "timeout";
	String EXTRA_FULL_SCREEN_AD_INFO = "full_screen_ad_info";
	String EXTRA_AD_INFO = "ad_info";
	String EXTRA_AD_TYPE = "ad_type";
	String JS_INTERFACE_NAME = "adBridge";
	String REQUEST_MODE_LISTENER = "listener";
	String REQUEST_MODE_DEFAULT = "default";
	String META_SERVER = "com.galvoTix.SERVER";
	String META_CHANNEL = "com.galvoTix.CHANNEL";
}
