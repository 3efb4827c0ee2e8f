package com.dordevio.activity;

import com.dordevio.provider.Chapter;

import java.util.List;

/**
 * Re-stores bookmarks by clearing rows under both old and new paths, then adding the updated list.
 * Notes under the old path move to the new path.
 */
class RenameUpdateRunnable implements Runnable {
	private final String oldPath;
	private final String newPath;
	final RenameClickListener owner;

	RenameUpdateRunnable(RenameClickListener owner, String oldPath,
			String newPath) {
		this.owner = owner;
		this.oldPath = oldPath;
		this.newPath = newPath;
	}

	@Override
	public void run() {
		owner.owner.activity.bookmarkDao.deleteByPath(oldPath);
		owner.owner.activity.bookmarkDao.deleteByPath(newPath);
		owner.owner.activity.bookmarkDao.insertAll(owner.owner.activity.bookmarks);
		List<Chapter> notes = owner.owner.activity.noteDb.queryByPath(oldPath);
		owner.owner.activity.noteDb.deleteByPath(oldPath);
		for (Chapter note : notes)
			note.path = newPath;
		owner.owner.activity.noteDb.insertAll(notes);
	}
}
