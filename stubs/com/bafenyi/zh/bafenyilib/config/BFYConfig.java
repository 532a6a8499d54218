// Stand-in for the Bafenyi app SDK's remote configuration (no public artifact, no server here):
// every parameter is the default the caller gives, and there is no ad server or more-apps list.
package com.bafenyi.zh.bafenyilib.config;

import java.util.ArrayList;

public class BFYConfig {
    public static String getAdServer() {
        return "";
    }

    public static String getOtherParamsForKey(String key, String def) {
        return def;
    }

    public static ArrayList<String> getMoreAppPics() {
        return null;
    }
}
