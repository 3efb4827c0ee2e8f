/*
 * A plain FileInputStream opened by path. The constructor throws FileNotFoundException when the
 * file can't be opened.
 */
package com.dordevio.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 读取书籍文件的开头, for encoding detection.
 */
public class BookFileReader extends FileInputStream {
	public BookFileReader(String path) throws FileNotFoundException {
		super(path);
	}
}
