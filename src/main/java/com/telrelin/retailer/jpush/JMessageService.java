/*
 * Handles a tapped push notification by reading a tableId from the notification extras and opening
 * the product detail screen for it over the current foreground activity. The id is nested twice:
 * the extras JSON holds a "result" string, which is itself parsed as JSON.
 */
package com.telrelin.retailer.jpush;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.telrelin.base.utils.AppManager;
import com.telrelin.retailer.view.activity.ProductDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JMessageService extends JPushMessageService {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        int tableId = 0;
        try {
            String extras = new JSONObject(message.notificationExtras).optString("result");
            tableId = new JSONObject(extras).optInt("tableId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Zero means "no id". optInt returns zero when the key is absent, and a JSONException
        // leaves the starting value, so only a parsed nonzero id navigates.
        if (tableId != 0) {
            Activity activity = AppManager.currentActivity();
            if (activity != null) {
                ProductDetailActivity.goIntent(activity, tableId);
            }
        }
    }
}
