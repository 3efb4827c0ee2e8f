/*
 * Comparator over path strings for FileListActivity; each comparison builds File objects and asks
 * the disk, so the order depends on the file system at sort time.
 */
package com.dordevio.activity;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator<String> {
	final FileListActivity activity;

	FileNameComparator(FileListActivity activity) {
		this.activity = activity;
	}

	// Directories first, then by name ignoring case
	public int compareFiles(String path1, String path2) {
		File file1 = new File(path1);
		File file2 = new File(path2);

		if (file1.isDirectory() && file2.isDirectory()) {
			return file1.getName().compareToIgnoreCase(file2.getName());
		} else if (file1.isDirectory() && !file2.isDirectory()) {
			return -1;
		} else if (file2.isDirectory() && !file1.isDirectory()) {
			return 1;
		}

		return file1.getName().compareToIgnoreCase(file2.getName());
	}

	@Override
	public int compare(String arg0, String arg1) {
		return compareFiles(arg0, arg1);
	}
}
