// Stand-in for the Weibo SDK's comments API (list, create, reply).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

public class CommentsAPI extends WeiboAPI {
    public CommentsAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void show(long id, long sinceId, long maxId, int count, int page, AUTHOR_FILTER filter,
            RequestListener listener) {
        // The filter is dropped here, while the Weibo SDK sends it as filter_by_author.
        request("comments/show", params("id", id, "since_id", sinceId, "max_id", maxId, "count", count,
                "page", page), listener);
    }

    public void create(String comment, long id, boolean commentOri, RequestListener listener) {
        request("comments/create", params("comment", comment, "id", id), listener);
    }

    public void reply(long cid, long id, String comment, boolean withoutMention, boolean commentOri,
            RequestListener listener) {
        request("comments/reply", params("cid", cid, "id", id, "comment", comment), listener);
    }
}
