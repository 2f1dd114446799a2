/*
 * Unchecked exception that keeps its message in its own field and returns it from getMessage.
 */
package com.allen.http.framework;

public class MyException extends RuntimeException {
	
	String message;

	public MyException(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
