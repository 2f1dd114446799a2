/*
 * Sends an HTTP GET, or a form-encoded POST when params are given, on a newly started thread and
 * reports the outcome through TaskHandler callbacks. run opens the connection and writes the body
 * if there is one. Any status other than 200 counts as a failure; otherwise the body is read as
 * UTF-8 and passed to parseResult and then onSuccess. Exceptions go to onNetError, onFail or
 * onError, and onFinish always runs last.
 */
package com.allen.http.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRequest implements Request {

	public void request(String url, TaskHandler handler) {
		request(url, null, handler);
	}

	/**
	 * Null params: a GET; else a POST of params as a form body. Callbacks come on a new thread.
	 */
	public void request(String url, Map<String, String> params, TaskHandler handler) {
		new Thread(() -> run(url, params, handler)).start();
	}

	@SuppressWarnings("unchecked")
	private void run(String url, Map<String, String> params, TaskHandler handler) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (params != null) {
				StringBuilder body = new StringBuilder();
				for (Map.Entry<String, String> param : params.entrySet()) {
					// The ampersand goes only between pairs, so {a=1, b=x y} becomes a=1&b=x+y.
					if (body.length() > 0)
						body.append('&');
					body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
							.append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
				}
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(body.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				handler.onFail();
				return;
			}
			String data;
			try (InputStream in = conn.getInputStream()) {
				data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			handler.onSuccess(handler.parseResult(data));
		} catch (IOException e) {
			handler.onNetError();
		} catch (MyException e) {
			handler.onFail();
		} catch (RuntimeException e) {
			handler.onError();
		} finally {
			handler.onFinish();
		}
	}
}
