// Stand-in for the Weibo SDK's API error: a message and the Weibo error code.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
    private final int statusCode;

    public WeiboException(String msg, int statusCode) {
        super(msg);
        this.statusCode = statusCode;
    }

    public int getStatusCode() { return statusCode; }
}
