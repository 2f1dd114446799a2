/*
 * Checks that SimpleZipCompressor round-trips 3,000 bytes and returns null for null or empty input
 * in both directions. It also checks that malformed input fails with a RuntimeException carrying
 * the message "decompress failed!".
 */
package com.allen.http.framework;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimpleZipCompressorTest {

	private final SimpleZipCompressor zip = new SimpleZipCompressor();

	@Test
	public void roundTripsPastOneBuffer() {
		byte[] data = "0123456789".repeat(300).getBytes();
		assertArrayEquals(data, zip.decompress(zip.compress(data)));
	}

	@Test
	public void nullEmptyAndBadInput() {
		assertNull(zip.compress(null));
		assertNull(zip.compress(new byte[0]));
		assertNull(zip.decompress(null));
		assertNull(zip.decompress(new byte[0]));
		try {
			zip.decompress(new byte[] { 1, 2, 3 });
			fail();
		} catch (RuntimeException e) {
			assertEquals("decompress failed!", e.getMessage());
		}
	}
}
