// Stand-in for the Weibo SDK's friendships API (follow, unfollow).
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

public class FriendshipsAPI extends WeiboAPI {
    public FriendshipsAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void create(long uid, String screenName, RequestListener listener) {
        // screenName is not sent here, unlike the Weibo SDK, which sends it as screen_name.
        request("friendships/create", params("uid", uid), listener);
    }

    public void destroy(long uid, String screenName, RequestListener listener) {
        request("friendships/destroy", params("uid", uid), listener);
    }
}
