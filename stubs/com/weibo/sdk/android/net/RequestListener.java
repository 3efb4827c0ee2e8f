// Stand-in for the Weibo SDK's request callback; WeiboAPI calls it on the main thread.
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {
    void onComplete(String response);
    void onIOException(IOException e);
    void onError(WeiboException e);
}
