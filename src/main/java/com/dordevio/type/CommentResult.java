/*
 * Serializable holder for one page of comment results: the comment list, the cursors for the
 * previous and next pages, a total count and a visibility flag. Each field has a plain getter and
 * setter that does no checking.
 */
package com.dordevio.type;

import java.io.Serializable;
import java.util.List;

public class CommentResult implements Serializable {
	private static final long serialVersionUID = 7258068667274482320L;
	/**
	 * Stays null until setComments is called, and the list is kept exactly as it was passed in.
	 */
	private List<Comment> comments; // 评论内容
	private long previous_cursor; // 前一页的游标
	private long next_cursor; // 后一页的游标
	private int total_number; // 总条数
	private boolean hasvisible;

	public List<Comment> getComments() {
		return comments;
	}

	public long getNext_cursor() {
		return next_cursor;
	}

	public long getPrevious_cursor() {
		return previous_cursor;
	}

	public int getTotal_number() {
		return total_number;
	}

	public boolean isHasvisible() {
		return hasvisible;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	public void setHasvisible(boolean hasvisible) {
		this.hasvisible = hasvisible;
	}

	public void setNext_cursor(long next_cursor) {
		this.next_cursor = next_cursor;
	}

	public void setPrevious_cursor(long previous_cursor) {
		this.previous_cursor = previous_cursor;
	}

	public void setTotal_number(int total_number) {
		this.total_number = total_number;
	}

}
