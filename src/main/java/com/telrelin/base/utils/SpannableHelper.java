/*
 * Colours substrings of a text with ForegroundColorSpan. setKeyWordClickable marks only the first
 * exact match in the caller's builder and also attaches the given click span. setLightKeyWord
 * builds a new SpannableString and colours every case-insensitive match. Both leave the text
 * unchanged when the keyword is null or empty.
 */
package com.telrelin.base.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字着色、可点击
 */
public class SpannableHelper {

    /**
     * 给文字中第一处 keyWord 加上点击和颜色（颜色盖过点击的默认链接色）。一个 span 对象只能挂在一处
     */
    public static void setKeyWordClickable(SpannableStringBuilder builder, String keyWord, int color, ClickableSpan clickableSpan) {
        if (builder == null || TextUtils.isEmpty(keyWord)) return;
        // Case-sensitive search of the builder's current text; when the keyword is absent, nothing
        // is changed.
        int index = builder.toString().indexOf(keyWord);
        if (index < 0) return;
        int end = index + keyWord.length();
        // The click span goes first, so the colour span added after it is applied last.
        builder.setSpan(clickableSpan, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 高亮文字中的每处关键字（不区分大小写）；text 为 null 当作空
     */
    public static SpannableString setLightKeyWord(int color, String text, String keyWord) {
        String content = text == null ? "" : text;
        SpannableString spannable = new SpannableString(content);
        if (TextUtils.isEmpty(keyWord)) return spannable;
        String lowerContent = content.toLowerCase();
        String lowerKey = keyWord.toLowerCase();
        int index = lowerContent.indexOf(lowerKey);
        while (index >= 0 && lowerKey.length() > 0) {
            int end = index + lowerKey.length();
            spannable.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes at end, so matches never overlap: key "aa" in "aaaa" colours 0–2
            // and 2–4, and not 1–3.
            index = lowerContent.indexOf(lowerKey, end);
        }
        return spannable;
    }
}
