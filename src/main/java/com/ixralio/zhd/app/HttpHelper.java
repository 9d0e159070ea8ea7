/*
 * Holds the pieces of the server address. The app base URL is host plus port plus a trailing
 * slash, and image URLs use the same base.
 */
package com.ixralio.zhd.app;

public class HttpHelper {

    public static final String BASE_IP = "http://203.0.113.10";

    public static final String APP_PORT = ":8081";

    public static final String BASE_APP_URL = BASE_IP + APP_PORT + "/";

    public static final String BASE_IMG_URL = BASE_APP_URL;
}
