/*
 * Closes the activity's menu popup when run; ChapterMenuListener posts it to the handler.
 */
package com.dordevio.activity;

class DismissChapterDialogTask implements Runnable{
	final ChapterMenuListener owner;

	DismissChapterDialogTask(ChapterMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.menuPopup.dismiss();
	}
}
