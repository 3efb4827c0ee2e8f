/*
 * LRU cache bounded by total weight. A BitmapDrawable weighs its bitmap's byte count, and every
 * removal is passed on to an overridable hook.
 */
package com.dordevio.util;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

/**
 * Memory cache bounded in bytes (a bitmap counts its pixel bytes, anything else 1); the least
 * recently used entries go first.
 */
public class LruMemoryCache<K, V> extends LruCache<K, V> {

	public LruMemoryCache(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(K key, V value) {
		// An entry's weight must stay the same while it is cached, because LruCache subtracts the
		// value computed here when the entry leaves.
		if (value instanceof BitmapDrawable && ((BitmapDrawable) value).getBitmap() != null) {
			return ((BitmapDrawable) value).getBitmap().getByteCount();
		}
		return 1;
	}

	@Override
	protected final void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
		onEntryRemoved(evicted, key, oldValue, newValue);
	}

	protected void onEntryRemoved(boolean evicted, K key, V oldValue, V newValue) {
	}
}
