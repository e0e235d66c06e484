// Stand-in for JPush (cn.jpush.android.api, not served here): a plain stand-in, the push service is not rebuilt.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Entry points of the push SDK that the app calls. No push server is reached and no push arrives:
 * init gives the device a registration id kept locally, and stop / resume do nothing.
 */
public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        if (!prefs(context).contains("registration_id")) {
            prefs(context).edit().putString("registration_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** A no-op here: no push arrives to resume. */
    public static void resumePush(Context context) {
    }

    /** A no-op here: no push arrives to stop. */
    public static void stopPush(Context context) {
    }

    /**
     * The id of this device, "" before init.
     */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }
}
