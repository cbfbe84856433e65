// Stand-in for the Firebase Realtime Database client: a failed read's code and message.
package com.google.firebase.database;

public class DatabaseError {
	public static final int NETWORK_ERROR = -24;
	private final int code;
	private final String message;

	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
