// Stand-in for the Weibo SDK's favourites API.
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

public class FavoritesAPI extends WeiboAPI {
    public FavoritesAPI(Oauth2AccessToken accessToken) {
        super(accessToken);
    }

    public void create(long id, RequestListener listener) {
        request("favorites/create", params("id", id), listener);
    }
}
