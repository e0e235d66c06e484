// Stand-in for JPush (cn.jpush.android.api, not served here): a plain stand-in, the push service is not rebuilt.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Entry points of the push SDK that the app calls. Nothing registers with a push server here, so
 * the device never gets a registration id and no push arrives.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    /**
     * The id the push server gave this device: "" as none is ever given.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
