// Stand-in for the Umeng SDK (com.umeng.*), which no registry serves whole (its common module
// needs native libraries): only the members the app calls.
package com.umeng.socialize;

/** The keys of the platforms shared to. */
public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;
    static String wxFileProvider;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
