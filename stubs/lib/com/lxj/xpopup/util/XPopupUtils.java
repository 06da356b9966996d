// Stand-in for XPopup 2.x (com.lxj.xpopup.util.XPopupUtils): size helper.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
