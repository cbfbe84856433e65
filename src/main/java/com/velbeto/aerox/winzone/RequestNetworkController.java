/*
 * Constants shared by RequestNetwork and its callers: the POST method name and the form-parameter
 * request type.
 */
package com.velbeto.aerox.winzone;

public class RequestNetworkController {
	
	public static final String POST = "POST";
	
	public static final int REQUEST_PARAM = 0;
}
