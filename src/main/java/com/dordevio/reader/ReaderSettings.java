/*
 * Pages a plain-text book for an on-screen reader: the file is memory-mapped, cut at line-break
 * bytes in the static encoding, wrapped to the view width with textPaint, and drawn onto a Canvas
 * with a percent, name and clock footer. Two byte offsets drive paging: the static pageStart is
 * the first byte of the shown page, and position is the byte after the text placed on it. nextPage
 * continues from position, while previousPage walks back from pageStart. open sets file, buffer
 * and fileLength, which paging and drawing read, so it comes first; the search methods reuse the
 * same paging.
 */
package com.dordevio.reader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import taobe.tec.jcc.JChineseConvertor;

public class ReaderSettings {
	/**
	 * Byte offset of the current page's first character; being static, it carries over to the next
	 * instance and is read by open.
	 */
	public static int pageStart = 0;
	/**
	 * Charset for decoding lines; UTF-16LE and UTF-16BE make the line scans step two bytes at a
	 * time and match the two-byte newline.
	 */
	public static String encoding = "GBK";
	public static int defaultBgColor = -2176083;
	private File file;
	/**
	 * Read-only mapping of the whole file, indexed by absolute byte offset in readNextLine and
	 * readPrevLine.
	 */
	private MappedByteBuffer buffer;
	/**
	 * Offset where the next loadPage reads; loadPage leaves it just past the text it placed on the
	 * page.
	 */
	private int position;
	private int fileLength;
	private Bitmap background;

	/**
	 * Screen lines of the page being shown; drawPage loads a page only when this is empty.
	 */
	public Vector<String> lines;
	private int textSize;
	private int backgroundColor;
	private int textColor;
	private int viewWidth;
	private int viewHeight;
	private float textWidth;
	private int padding;
	private int topPadding;
	private int footerHeight;
	private float contentHeight;
	private int linesPerPage;
	private int lineSpacing;
	private boolean showDashLine;
	private boolean highlightSearch;
	/**
	 * atBeginning is set when a backward move starts at offset 0, and atEnd when a forward move
	 * starts at fileLength.
	 */
	public boolean atBeginning;
	public boolean atEnd;

	public String percentText;
	public Paint infoPaint;
	public Paint textPaint;
	private Paint highlightPaint;
	/**
	 * Created only when showDashLine is true, so each use checks that flag first.
	 */
	public Paint dashPaint;

	public static void setDefaultBgColor(int color) {
		defaultBgColor = color;
	}

	/** Bytes of one line break in the file: CRLF or LF, in the book's encoding. */
	public static int lineBreakBytes(String path) throws IOException {
		// Only the first 64 KiB is examined, so a file whose first CRLF lies beyond that counts as
		// LF.
		byte[] head = new byte[65536];
		RandomAccessFile rf = new RandomAccessFile(path, "r");
		int n = rf.read(head);
		rf.close();
		// read returns -1 on an empty file; the max turns that into an empty string.
		String text = new String(head, 0, Math.max(n, 0), encoding);
		int unit = encoding.startsWith("UTF-16") ? 2 : 1;
		// Example: UTF-16LE text with CRLF gives 2 * 2 = 4 bytes; GBK text with LF gives 1.
		return text.contains("\r\n") ? 2 * unit : unit;
	}

	public ReaderSettings(int infoHeight, int viewWidth, int viewHeight, int textSize, int infoTextSize,
			int textColor, int backgroundColor, int topPadding, int lineSpacing, boolean showDashLine,
			boolean highlightSearch) {
		file = null;
		buffer = null;
		position = 0;
		fileLength = 0;
		background = null;
		lines = new Vector<String>();
		// Defaults first; all but padding and topPadding are then replaced from the arguments
		// below.
		this.textSize = 25;
		this.backgroundColor = -2176083;
		this.textColor = -13028311;
		this.padding = 15;
		this.topPadding = 25;
		this.lineSpacing = 13;
		this.showDashLine = false;
		this.highlightSearch = false;

		this.textSize = textSize;
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.lineSpacing = lineSpacing;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
		this.highlightSearch = highlightSearch;
		if (showDashLine) {
			this.showDashLine = showDashLine;
			dashPaint = new Paint();
			dashPaint.setTextAlign(Paint.Align.LEFT);
			dashPaint.setStyle(Paint.Style.STROKE);
			dashPaint.setStrokeWidth(0.0F);
			dashPaint.setColor(textColor);
			DashPathEffect dp = new DashPathEffect(new float[] { 5.0F, 3.0F },
					1.0F);
			dashPaint.setPathEffect(dp);
		}
		highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		highlightPaint.setColor(-461640);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.LEFT);
		textPaint.setAntiAlias(true);
		textPaint.setDither(true);
		textPaint.setTextSize(textSize);
		textPaint.setSubpixelText(true);
		textPaint.setColor(textColor);
		infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		infoPaint.setTextAlign(Paint.Align.LEFT);
		infoPaint.setTextSize(infoTextSize);
		infoPaint.setColor(textColor);
		infoPaint.setSubpixelText(true);
		// Text area is the view width minus a 15 px margin on each side, e.g. 480 - 30 = 450 px.
		textWidth = viewWidth - 2 * padding;
		footerHeight = infoHeight;
		contentHeight = viewHeight - 2 * topPadding - footerHeight;
		// Content height divided by one line step, rounded down. Example: height 800, topPadding
		// 25 and footer 40 give 710; textSize 25 plus spacing 13 is 38, so 18 lines.
		linesPerPage = (int) (contentHeight / (this.textSize + lineSpacing));
	}

	/**
	 * Maps the file and returns its length, or -1 when it is missing or empty; position is then
	 * set to pageStart, ready for loadPage.
	 */
	public int open(String path) throws IOException {
		file = new File(path);
		if ((file != null) && (file.exists())) {
			int i = -1;
			FileChannel fc = null;
			long length = file.length();
			fileLength = (int) length;
			RandomAccessFile rf = new RandomAccessFile(file, "r");
			fc = rf.getChannel();
			buffer = fc.map(FileChannel.MapMode.READ_ONLY, 0L, length);
			// the mapping stays valid after the file is closed
			rf.close();
			if ((buffer != null) && (fileLength != 0)) {
				i = fileLength;
			}
			// start at the shared pageStart, moved back to the start of its line unless it is the
			// page a search found
			int unit = encoding.startsWith("UTF-16") ? 2 : 1;
			if (!highlightSearch && pageStart > 0 && pageStart + unit <= fileLength)
				pageStart += unit - readPrevLine(pageStart + unit).length;
			position = pageStart;
			return i;
		}
		return -1;
	}

	/**
	 * Reads whole lines from position with readNextLine and wraps each to textWidth until
	 * linesPerPage screen lines are filled or the file ends, then optionally converts the lines
	 * between Chinese scripts.
	 */
	protected Vector<String> loadPage(int conversion, String search) {
		String paragraph = "";
		Vector<String> v = new Vector<String>();
		while (v.size() < linesPerPage && position < fileLength) {
			byte[] lineBytes = readNextLine(position);
			// position moves past the whole line first and is pulled back below if part of it does
			// not fit.
			position += lineBytes.length;
			try {
				paragraph = new String(lineBytes, encoding);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (StackOverflowError e) {
				e.printStackTrace();
			}
			String lineBreak = "";
			// CRLF is tested before LF so both bytes are stripped and lineBreak has the right
			// length for the give-back.
			if (paragraph.indexOf("\r\n") != -1) {
				lineBreak = "\r\n";
				paragraph = paragraph.replaceAll(lineBreak, "");
			} else if (paragraph.indexOf("\n") != -1) {
				lineBreak = "\n";
				paragraph = paragraph.replaceAll(lineBreak, "");
			}
			// A blank line still takes one screen line, as an empty string.
			if (paragraph.length() == 0) {
				v.add(paragraph);
			}
			while (paragraph.length() > 0) {
				// breakText counts how many leading characters fit in textWidth.
				int nSize = textPaint.breakText(paragraph, true, textWidth, null);
				v.add(paragraph.substring(0, nSize));
				paragraph = paragraph.substring(nSize);
				if (v.size() >= linesPerPage) {
					break;
				} else {
					continue;
				}
			}
			// give back the part of the paragraph that did not fit on this page
			if (paragraph.length() != 0) {
				int lineLen = 0;
				try {
					// The leftover is re-encoded with its break to get its byte count. Example: a
					// GBK line of 10 characters (20 bytes) plus LF with 4 placed gives back 6 * 2
					// + 1 = 13 bytes, so the next page starts at the fifth character.
					lineLen = (paragraph + lineBreak).getBytes(encoding).length;
					position -= lineLen;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
		}
		int lineCount = v.size();
		// 1: simplified to traditional Chinese, 2: traditional to simplified
		switch (conversion) {
		case 1:
			for (int i = 0; i < lineCount; i++) {
				try {
					String line = v.get(i);
					line = JChineseConvertor.getInstance().s2t(line);
					v.set(i, line);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		case 2:
			for (int i = 0; i < lineCount; i++) {
				try {
					String line = v.get(i);
					line = JChineseConvertor.getInstance().t2s(line);
					v.set(i, line);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			break;
		}
		return v;
	}

	/**
	 * Moves pageStart back about one page: earlier lines are read with readPrevLine, wrapped, and
	 * gathered until at least linesPerPage screen lines exist or offset 0 is reached.
	 */
	protected void backtrackOffset() {
		if (pageStart < 0)
			pageStart = 0;
		Vector<String> v = new Vector<String>();
		String paragraph = "";
		while ((v.size() < linesPerPage) && (pageStart > 0)) {
			Vector<String> lines = new Vector<String>();
			byte[] lineBytes = readPrevLine(pageStart);
			pageStart -= lineBytes.length;
			try {
				paragraph = new String(lineBytes, encoding);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (StackOverflowError e) {
				e.printStackTrace();
			}
			paragraph = paragraph.replaceAll("\r\n", "");
			paragraph = paragraph.replaceAll("\n", "");
			if (paragraph.length() == 0) {
				lines.add(paragraph);
			}
			while (paragraph.length() > 0) {
				int nSize = textPaint.breakText(paragraph, true, textWidth, null);
				lines.add(paragraph.substring(0, nSize));
				paragraph = paragraph.substring(nSize);
			}
			// Each earlier line's pieces go in front, keeping the gathered lines in file order.
			v.addAll(0, lines);
		}
		// Extra pieces are dropped from the top, and pageStart moves forward by each one's bytes.
		// Example: 18 lines per page and a gathered 20 drops 2.
		while (v.size() > linesPerPage) {
			int start = 0;
			try {
				start = (v.get(0)).getBytes(encoding).length;
				pageStart += start;
				v.remove(0);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// loadPage reads from position, so it follows the new start.
		position = pageStart;
	}

	public void setBackgroundBitmap(Bitmap bitmap) {
		background = bitmap;
	}

	/**
	 * Loads a page only if lines is empty; the percent, book name and clock are drawn even when no
	 * line was loaded.
	 */
	public void drawPage(Canvas canvas, int height, int width,
			int conversion, String search) {
		if (lines.size() == 0) {
			lines = loadPage(conversion, search);
		}
		if (lines.size() > 0) {
			if (background == null) {
				canvas.drawColor(backgroundColor);
			} else {
				Matrix matrix = new Matrix();
				// Scaling by width / 480 and height / 800 makes a 480 by 800 bitmap fill the given
				// size; a width of 720 gives a factor of 1.5.
				float scaleWidth = (float) (width / 480.0);
				float scaleHeight = (float) (height / 800.0);
				matrix.setScale(scaleWidth, scaleHeight);
				canvas.drawBitmap(background, matrix, null);
			}
			int y = topPadding;
			for (String line : lines) {
				// The first baseline sits at topPadding + textSize + lineSpacing, e.g. 25 + 25 +
				// 13 = 63.
				y += textSize + lineSpacing;
				// search must be non-null while highlightSearch is on, since contains throws on
				// null. Only a line's first match is boxed, from one text size above the baseline
				// to lineSpacing below it.
				if (highlightSearch && line.contains(search)) {
					int searchIndex = line.indexOf(search);
					String searchString = line.substring(0, searchIndex);
					int beginWidth = (int) textPaint.measureText(searchString);
					int searchTextWith = (int) textPaint.measureText(search);
					RectF rectf = new RectF(padding + beginWidth, y - textSize,
							beginWidth + padding + searchTextWith, y
									+ lineSpacing);
					canvas.drawRect(rectf, highlightPaint);
				}
				canvas.drawText(line, padding, y, textPaint);
				if (showDashLine) {
					canvas.drawLine(padding, y + 5, viewWidth - padding,
							y + 5, dashPaint);
				}
			}
		}
		// Progress is the page's first byte over the file length, e.g. 5000 of 20000 bytes shows
		// 25.00%.
		double percent = pageStart * 1.0 / fileLength;
		DecimalFormat df = new DecimalFormat("#0.00");
		percentText = df.format(100.0F * (float) percent) + "%";
		// Right-aligned inside the margin with 2 px slack, on the clock's baseline.
		int percentWidth = (int) (2 + infoPaint.measureText(percentText));
		canvas.drawText(percentText, viewWidth - percentWidth - padding,
				viewHeight - 5 - footerHeight, infoPaint);
		// The file name without its extension; a name without a dot is shown whole.
		String bookName = file.getName().replaceFirst("\\.[^.]*$", "");
		int nNameWidth = (int) infoPaint.measureText(bookName);
		// A name wider than the view starts at the left margin; otherwise it is centred.
		if (nNameWidth > viewWidth) {
			canvas.drawText(bookName, padding, topPadding, infoPaint);
		} else {
			canvas.drawText(bookName, (viewWidth - nNameWidth) / 2, topPadding,
					infoPaint);
		}
		String currDate = new SimpleDateFormat("HH:mm").format(new Date());
		canvas.drawText(currDate, padding, viewHeight - 5 - footerHeight,
				infoPaint);
	}

	public void setHighlightSearch(boolean value) {
		highlightSearch = value;
	}

	// returns the bytes of the line that ends at the given offset
	protected byte[] readPrevLine(int end) {
		// Scans back for the previous line break, skipping one in the last unit before end, so the
		// result keeps its own trailing break; if none is found it starts at offset 0. Example:
		// ab\ncd\n with end 6 gives cd\n.
		int prevLength = 0;
		if (encoding.equals("UTF-16LE")) {
			for (int i = end - 2; i > 0; i--) {
				byte first = buffer.get(i);
				byte second = buffer.get(i + 1);
				// UTF-16LE stores the newline as 10 then 0; prevLength then points just past that
				// pair.
				if ((first == 10) && (second == 0) && (i != end - 2)) {
					prevLength = i + 2;
					break;
				}
			}
		} else if (encoding.equals("UTF-16BE")) {
			for (int i = end - 2; i > 0; i--) {
				byte first = buffer.get(i);
				byte second = buffer.get(i + 1);
				// Big-endian order puts the zero byte first.
				if ((first == 0) && (second == 10) && (i != end - 2)) {
					prevLength = i + 2;
					break;
				}
			}
		} else {
			for (int i = end - 1; i > 0; i--) {
				if ((buffer.get(i) == 10) && (i != end - 1)) {
					prevLength = i + 1;
					break;
				}
			}
		}
		if (prevLength < 0)
			prevLength = 0;
		int len = end - prevLength;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = buffer.get(prevLength + i);
		}
		return result;
	}

	/**
	 * Clamps pageStart into the file, lets backtrackOffset move it back a page and loads from
	 * there; at offset 0 it only sets atBeginning.
	 */
	public void previousPage(int conversion, String search) throws IOException {
		if (pageStart <= 0) {
			pageStart = 0;
			atBeginning = true;
		} else {
			atBeginning = false;
			if (pageStart >= fileLength)
				pageStart = fileLength;
			lines.clear();
			backtrackOffset();
			lines = loadPage(conversion, search);
		}
	}

	public boolean isFirstPage() {
		return atBeginning;
	}

	// returns the bytes from the given offset up to and including the next line break
	protected byte[] readNextLine(int start) {
		// Stops just after the first line break or at the end of the file, so a last line without
		// a break comes back whole. Example: ab\ncd gives ab\n from 0 and cd from 3.
		int nextLength = start;
		if (encoding.equals("UTF-16LE")) {
			// Two bytes per step; stopping at fileLength - 1 keeps the second read inside the
			// file.
			while (nextLength < fileLength - 1) {
				byte first = buffer.get(nextLength++);
				byte second = buffer.get(nextLength++);
				if ((first == 10) && (second == 0)) {
					break;
				}
			}

		} else if (encoding.equals("UTF-16BE")) {
			while (nextLength < fileLength - 1) {
				byte first = buffer.get(nextLength++);
				byte second = buffer.get(nextLength++);
				if ((first == 0) && (second == 10)) {
					break;
				}
			}
		} else
			while (nextLength < fileLength)
				if (buffer.get(nextLength++) == 10) {
					break;
				}
		int len = nextLength - start;
		byte[] result = new byte[len];
		for (int i = 0; i < len; i++) {
			result[i] = buffer.get(i + start);
		}
		return result;
	}

	public void setBackColor(int color) {
		backgroundColor = color;
	}

	public boolean isAtEnd() {
		return atEnd;
	}

	/**
	 * Steps back a page and returns true if a line contains search, or if offset 0 was already
	 * reached, which atBeginning tells apart. An empty search returns false without moving.
	 */
	public boolean searchPrevious(int conversion, String search) throws IOException {
		if (TextUtils.isEmpty(search))
			return false;
		if (pageStart <= 0) {
			pageStart = 0;
			atBeginning = true;
			return true;
		}
		atBeginning = false;
		lines.clear();
		backtrackOffset();
		lines = loadPage(conversion, search);
		Iterator<String> iter = lines.iterator();
		while (iter.hasNext()) {
			if (iter.next().contains(search))
				return true;
		}
		return false;
	}

	public String getPercentText() {
		return percentText;
	}

	public void setTextColor(int color) {
		textColor = color;
		if (showDashLine)
			dashPaint.setColor(color);
		textPaint.setColor(color);
		infoPaint.setColor(color);
	}

	/**
	 * Loads the page starting at position and returns true if a line contains search, or if the
	 * file end was already reached, which atEnd tells apart; false means no match on this page. An
	 * empty search returns false.
	 */
	public boolean searchNext(int conversion, String search) throws IOException {
		if (TextUtils.isEmpty(search))
			return false;
		if (position < fileLength) {
			atEnd = false;
			lines.clear();
			pageStart = position;
			lines = loadPage(conversion, search);
			Iterator<String> iter = lines.iterator();
			while (iter.hasNext()) {
				if (iter.next().contains(search))
					return true;
			}
			return false;
		}
		atEnd = true;
		return true;
	}

	// a search stopped short of the file's end (forward) or start (backward) found the word
	public boolean foundNext() {
		return !atEnd;
	}

	public boolean foundPrevious() {
		return !atBeginning;
	}

	/**
	 * The new page starts at position; at the end of the file, lines and pageStart are left as
	 * they are and only atEnd is set.
	 */
	public void nextPage(int conversion, String search) throws IOException {
		if (position >= fileLength)
			atEnd = true;
		else {
			atEnd = false;
			lines.clear();
			pageStart = position;
			lines = loadPage(conversion, search);
		}
	}

}
