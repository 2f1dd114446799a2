/*
 * Tests HttpRequest against an in-process HTTP server on a free loopback port. Its /echo path
 * replies with the request method, a space and the request body. Each test runs through call,
 * which appends every callback to one string and waits on a latch that onFinish releases. The
 * assertions can then check both the outcome and the order of the callbacks.
 */
package com.allen.http.framework;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequestTest {

	private HttpServer server;
	private String base;

	@Before
	public void start() throws Exception {
		// Port 0 makes the system choose a free port, which is read back into base below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", ex -> {
			byte[] body = (ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes())).getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private String call(String url, Map<String, String> params, RuntimeException parseError) throws Exception {
		StringBuilder calls = new StringBuilder();
		// Callbacks run on the request's own thread, so the latch keeps call from returning before
		// onFinish has appended its entry.
		CountDownLatch done = new CountDownLatch(1);
		new HttpRequest().request(url, params, new TaskHandler<String>() {
			public String parseResult(String data) {
				if (parseError != null)
					throw parseError;
				return data;
			}
			public void onSuccess(String data) { calls.append(data + ","); }
			public void onFail() { calls.append("fail,"); }
			public void onNetError() { calls.append("netError,"); }
			public void onError() { calls.append("error,"); }
			public void onFinish() {
				calls.append("finish");
				done.countDown();
			}
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		return calls.toString();
	}

	@Test
	public void getBodyReachesOnSuccess() throws Exception {
		assertEquals("GET ,finish", call(base + "/echo", null, null));
	}

	@Test
	public void postSendsParamsAsFormBody() throws Exception {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("a", "1");
		params.put("b", "x y");
		assertEquals("POST a=1&b=x+y,finish", call(base + "/echo", params, null));
	}

	@Test
	public void failuresReachTheirCallbacks() throws Exception {
		assertEquals("fail,finish", call(base + "/missing", null, null));
		// A MyException thrown from parseResult becomes onFail, while other runtime exceptions
		// become onError.
		assertEquals("fail,finish", call(base + "/echo", null, new MyException("bad")));
		assertEquals("error,finish", call(base + "/echo", null, new IllegalStateException()));
		// Once the server is stopped the connection is refused, and that IOException is reported
		// as netError.
		server.stop(0);
		assertEquals("netError,finish", call(base + "/echo", null, null));
	}
}
