/*
 * Reacts to a tap in a list of font file paths. A file whose extension is ttf, in any letter case,
 * becomes the activity's font, is saved to preferences, and the page is reloaded. Other files are
 * ignored.
 */
package com.dordevio.activity;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.util.List;

class FontFileItemClickListener implements AdapterView.OnItemClickListener {

	final ReadBookActivity activity;

	private final List fontFiles;

	FontFileItemClickListener(ReadBookActivity activity, List fontFiles) {
		this.activity = activity;
		this.fontFiles = fontFiles;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final File file = new File((String) fontFiles.get(position));
		// Takes the text after the last dot. A name with no dot gives lastIndexOf -1, so the whole
		// name is taken and a file named just "ttf" would match.
		String extension = file.getName().substring(
				file.getName().lastIndexOf(".") + 1, file.getName().length());
		if ("ttf".equalsIgnoreCase(extension.toLowerCase())) {
			// The popup dismissal runs later on the handler, while the font is applied and the
			// page reloaded right away.
			activity.handler.post(new DismissFontListRunnable(this));
			activity.fontPath = file.getAbsolutePath();
			activity.preferences.edit()
					.putString("Readfun/fonts", activity.fontPath)
					.commit();
			activity.reloadPage();
		}
	}
}
