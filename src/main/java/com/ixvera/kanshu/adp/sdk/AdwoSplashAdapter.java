/*
 * Recursively deletes a file or a whole folder tree.
 */
package com.ixvera.kanshu.adp.sdk;

import java.io.File;

/**
 * Adwo splash adapter: the Adwo SDK is not in the app, so all it does is remove the SDK's cached
 * splash files (AdwoSplashDeleter).
 */
public class AdwoSplashAdapter {
	/** Deletes file, or a folder with everything in it. */
	void DeleteFile(File file) {
		// listFiles is null for a plain file, so the loop is skipped; children go first because a
		// folder deletes only when empty.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				DeleteFile(child);
			}
		}
		file.delete();
	}
}
