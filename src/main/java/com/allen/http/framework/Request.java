/*
 * Sends a request to a URL, with or without string parameters, and reports back through a
 * TaskHandler.
 */
package com.allen.http.framework;

import java.util.Map;

public interface Request {
	
	public void request(String url, TaskHandler handler);
	
	public void request(String url, Map<String, String> params, TaskHandler handler);

}
