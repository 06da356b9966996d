// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface). The push service itself is not
// rebuilt: init only records the context, and the device never gets a registration id from a push
// server, so getRegistrationID returns "".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Broadcast action of a notification the user opened. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** The notification's extra fields, JSON text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static Context sContext;
    private static boolean sDebugMode;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The id the push server gave this device; "" while it has none.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
