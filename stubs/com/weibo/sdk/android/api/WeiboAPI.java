// Stand-in for the Weibo SDK's API base: runs each call against LocalWeiboStore on one worker
// thread and delivers the callback on the main thread.
package com.weibo.sdk.android.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.LocalWeiboStore;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class WeiboAPI {
    public enum FEATURE { ALL, ORIGINAL, PICTURE, VIDEO, MUSICE }
    public enum AUTHOR_FILTER { ALL, ATTENTIONS, STRANGER }
    public enum COMMENTS_TYPE { NONE, CUR_STATUSES, ORIGAL_STATUSES, BOTH }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    protected final Oauth2AccessToken accessToken;

    protected WeiboAPI(Oauth2AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    protected void request(final String path, final Bundle params, final RequestListener listener) {
        final String token = accessToken == null ? "" : accessToken.getToken();
        final Handler main = new Handler(Looper.getMainLooper());
        // Calls run one at a time on a single shared thread, and callbacks come on the main
        // thread, whereas the Weibo SDK starts a thread per request and calls the listener back on
        // that thread.
        WORKER.execute(new Runnable() {
            public void run() {
                Runnable result;
                try {
                    final String json = LocalWeiboStore.call(token, path, params);
                    result = new Runnable() { public void run() { listener.onComplete(json); } };
                } catch (final WeiboException e) {
                    result = new Runnable() { public void run() { listener.onError(e); } };
                } catch (final IOException e) {
                    result = new Runnable() { public void run() { listener.onIOException(e); } };
                }
                main.post(result);
            }
        });
    }

    static Bundle params(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2)
            if (pairs[i + 1] != null) b.putString((String) pairs[i], String.valueOf(pairs[i + 1]));
        return b;
    }
}
