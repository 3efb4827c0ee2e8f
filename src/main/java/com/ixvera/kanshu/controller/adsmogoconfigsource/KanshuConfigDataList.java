/*
 * Works like a stack: addConfigData pushes, getCurConfigData peeks at the last one added,
 * getConfigData(true) pops it, and replaceConfigData leaves only the new one.
 */
package com.ixvera.kanshu.controller.adsmogoconfigsource;

import java.util.ArrayList;
import java.util.List;

/** The configs a config center received, the latest one in use. Sources fill it from several threads. */
public class KanshuConfigDataList {
	private final List<KanshuConfigData> list = new ArrayList<KanshuConfigData>();

	public synchronized KanshuConfigData getCurConfigData() {
		// Null when the list is empty.
		return list.isEmpty() ? null : list.get(list.size() - 1);
	}

	public synchronized void addConfigData(KanshuConfigData data) {
		list.add(data);
	}

	public synchronized void replaceConfigData(KanshuConfigData data) {
		list.clear();
		list.add(data);
	}

	public synchronized int size() {
		return list.size();
	}

	/** The config in use, taken off the list when remove is true. */
	public synchronized KanshuConfigData getConfigData(boolean remove) {
		// This nested call takes the lock this thread already holds, since Java monitors are
		// reentrant.
		KanshuConfigData data = getCurConfigData();
		if (remove && data != null) {
			list.remove(list.size() - 1);
		}
		return data;
	}
}
