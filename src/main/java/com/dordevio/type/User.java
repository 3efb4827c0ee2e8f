/*
 * A mostly read-only record: every field has a getter, but only following has a setter. That lets
 * the follow state change locally after parsing while the rest stays as received. The id is also
 * kept as text in idstr.
 */
package com.dordevio.type;

import java.io.Serializable;

/**
 * A Weibo user as the API answers it; Gson fills the fields by their JSON keys.
 */
public class User implements Serializable {
	private long id;
	private String idstr, screen_name, name, profile_image_url, avatar_large, gender, location, description,
			verified_reason;
	private int online_status, friends_count, followers_count, statuses_count, favourites_count, verified_type;
	private boolean verified, following;

	/**
	 * Leaves every field at its default (null, 0 or false). Parsing fills the fields afterwards.
	 */
	public User() {
	}

	public long getId() { return id; }
	public String getIdstr() { return idstr; }
	public String getScreen_name() { return screen_name; }
	public String getName() { return name; }
	public String getProfile_image_url() { return profile_image_url; }
	public String getAvatar_large() { return avatar_large; }
	public String getGender() { return gender; }
	public String getLocation() { return location; }
	public String getDescription() { return description; }
	public String getVerified_reason() { return verified_reason; }
	public int getOnline_status() { return online_status; }
	public int getFriends_count() { return friends_count; }
	public int getFollowers_count() { return followers_count; }
	public int getStatuses_count() { return statuses_count; }
	public int getFavourites_count() { return favourites_count; }
	public int getVerified_type() { return verified_type; }
	public boolean isVerified() { return verified; }
	public boolean isFollowing() { return following; }
	/**
	 * The only mutator. It updates this object alone, so any other copy of the same user keeps the
	 * old value.
	 */
	public void setFollowing(boolean following) { this.following = following; }
}
