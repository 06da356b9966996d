/*
 * Process-wide singleton that keeps the font-size level, read lazily from shared preferences and
 * then cached in memory. getPxTextSize turns the level times 2sp into pixels with the display
 * metrics. setTextSizeLevel updates the cache and writes the preference asynchronously with apply.
 */
package com.telrelin.base.view.widget.fview.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;

/**
 * 全局字体大小：用户选的档位存在 SP 里，FTextView / FEditText 创建时按档位把字号加大。
 * 档位 0 为标准，每高一档字号加 2sp
 */
public class TextSizeUtils {

    private static final String SHARED_PREFERENCES_NAME = "text_size";
    private static final String TEXT_SIZE_LEVEL = "text_size_level";
    // 每档增加的字号（sp）
    private static final int SP_PER_LEVEL = 2;

    // 缓存的档位，-1 表示还没读过
    private int level = -1;

    /**
     * Private; the only instance comes from InstanceHolder.
     */
    private TextSizeUtils() {
    }

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the instance
     * lazily and only once.
     */
    private static final class InstanceHolder {
        static final TextSizeUtils instance = new TextSizeUtils();
    }

    public static TextSizeUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 当前档位，0 为标准
     */
    public int getTextSizeLevel(Context context) {
        if (level < 0) {
            // A missing key reads as 0 and a negative stored value is clamped to 0; after the
            // first read, the preference is not read again.
            level = Math.max(0, getSp(context).getInt(TEXT_SIZE_LEVEL, 0));
        }
        return level;
    }

    /**
     * 保存档位（负数按 0）；之后新建的文字控件使用新字号
     */
    public void setTextSizeLevel(Context context, int level) {
        // The cache is updated first, so getTextSizeLevel sees the new level even before apply
        // finishes writing.
        this.level = Math.max(0, level);
        getSp(context).edit().putInt(TEXT_SIZE_LEVEL, this.level).apply();
    }

    /**
     * 当前档位在标准字号上增加的像素值，标准档为 0
     */
    public float getPxTextSize(Context context) {
        // E.g. level 3 is 6sp; at a scaled density of 2 this returns 12px, and level 0 returns 0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                getTextSizeLevel(context) * SP_PER_LEVEL, context.getResources().getDisplayMetrics());
    }

    /**
     * 是否放大了字体
     */
    public boolean isEnlarge(Context context) {
        return getTextSizeLevel(context) > 0;
    }

    private SharedPreferences getSp(Context context) {
        // Uses the application context, so every caller reaches the same preference file.
        return context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
