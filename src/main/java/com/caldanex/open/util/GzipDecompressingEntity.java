/*
 * Wraps an HTTP entity whose body is gzip-compressed, so callers of getContent read the inflated
 * bytes instead of the raw ones.
 */
package com.caldanex.open.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Entity that unpacks a gzip-encoded response body.
 */
public class GzipDecompressingEntity extends HttpEntityWrapper {

	public GzipDecompressingEntity(HttpEntity entity) {
		super(entity);
	}

	@Override
	public InputStream getContent() throws IOException {
		// Each call wraps a fresh stream from the wrapped entity; the gzip header is read here, so
		// a body that is not gzip fails with an IOException.
		return new GZIPInputStream(wrappedEntity.getContent());
	}

	@Override
	public long getContentLength() {
		// -1 marks the length as unknown, since the wrapped length counts compressed bytes.
		return -1;
	}
}
