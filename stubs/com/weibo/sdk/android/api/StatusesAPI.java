// Stand-in for the Weibo SDK's statuses API (timeline, show, post, upload, repost).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

public class StatusesAPI extends WeiboAPI {
    public StatusesAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void userTimeline(long uid, long sinceId, long maxId, int count, int page, boolean baseApp,
            FEATURE feature, boolean trimUser, RequestListener listener) {
        // baseApp, feature and trimUser are not sent here, while the Weibo SDK passes them as
        // base_app, feature and trim_user.
        request("statuses/user_timeline", params("uid", uid, "since_id", sinceId, "max_id", maxId,
                "count", count, "page", page), listener);
    }

    public void show(long id, RequestListener listener) {
        request("statuses/show", params("id", id), listener);
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        request("statuses/update", params("status", content), listener);
    }

    public void upload(String content, String file, String lat, String lon, RequestListener listener) {
        request("statuses/upload", params("status", content, "pic", file), listener);
    }

    public void uploadUrlText(String content, String url, String lat, String lon, RequestListener listener) {
        request("statuses/upload_url_text", params("status", content, "url", url), listener);
    }

    public void repost(long id, String content, COMMENTS_TYPE commentType, RequestListener listener) {
        request("statuses/repost", params("id", id, "status", content, "is_comment", commentType.ordinal()), listener);
    }
}
