/*
 * Gzip-compresses and decompresses whole byte arrays in memory. Both methods return null for null
 * or empty input instead of throwing. Any failure becomes a RuntimeException that carries no
 * cause.
 */
package com.allen.http.framework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 
 * @Description gzip压缩/解压缩
 */
public class SimpleZipCompressor {

	private static final int DEFAULT_INIT_SIZE = 1024;

	public byte[] compress(byte[] source) {
		if (source == null || source.length <= 0)
			return null;
		ByteArrayOutputStream bos = null;
		GZIPOutputStream gzos = null;
		try {
			bos = new ByteArrayOutputStream();
			gzos = new GZIPOutputStream(bos);
			gzos.write(source);
			// Closing writes the gzip trailer, so the output is read only after this call.
			gzos.close();
		} catch (IOException ex) {
			throw new RuntimeException("compress failed!");
		}
		return bos.toByteArray();
	}

	public byte[] decompress(byte[] source) {
		if (source == null || source.length <= 0)
			return null;
		ByteArrayInputStream bis = null;
		ByteArrayOutputStream bos = null;
		GZIPInputStream gzis = null;
		try {
			bis = new ByteArrayInputStream(source);
			bos = new ByteArrayOutputStream();
			gzis = new GZIPInputStream(bis);
			// Copies up to 1024 bytes per read until read returns -1 at end of stream.
			byte[] buffer = new byte[DEFAULT_INIT_SIZE];
			int len = -1;
			while ((len = gzis.read(buffer, 0, buffer.length)) != -1) {
				bos.write(buffer, 0, len);
			}
			return bos.toByteArray();
		} catch (IOException ex) {
			throw new RuntimeException("decompress failed!");
		} catch (Exception e) {
			throw new RuntimeException("decompress failed!");
		} finally {
			// Runs on success and on failure. A close error is only printed, so it never replaces
			// the result or the thrown exception.
			try {
				bis.close();
				// the gzip stream is not created when the header is invalid
				if (gzis != null)
					gzis.close();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void main(String[] args) {

	}

}
