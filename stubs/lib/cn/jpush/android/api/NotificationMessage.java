// Stand-in for the JPush client (cn.jpush.android.api.NotificationMessage): a push notification as
// handed to JPushMessageService callbacks.
package cn.jpush.android.api;

public class NotificationMessage {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The notification's extra fields as JSON text. */
    public String notificationExtras;
}
