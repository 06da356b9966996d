/*
 * Subclasses the JPush common service with no overrides, so it inherits all of that service's
 * behaviour unchanged.
 */
package com.telrelin.retailer.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
