/*
 * String helpers for validation, clipboard access, money and area formatting, a gift label span
 * and the MD5 fingerprint of the app's signing certificate. moneyFormat, getMoneyDigit and getArea
 * all go through decimalFormat, which rounds half up to two decimals. getSignMd5Str passes the
 * first signature to encryptionMD5. All methods are static; getGiftSpan reads the application
 * context from BaseApp.
 */
package com.telrelin.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.telrelin.base.BaseApp;
import com.telrelin.base.R;
import com.telrelin.base.bean.MoneyDigit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class StringUtils {
    //    手机号正则
    public static final String TELEPHONE_REGEX = "^1[0-9]{10}$";
    //    密码正则
    public static final String PASSWORD_REGEX = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";


    /**
     * Compiles regex on every call and returns false for null, empty or whitespace-only input.
     * matches requires the whole string to fit. TELEPHONE_REGEX accepts 11 digits starting with 1.
     * PASSWORD_REGEX accepts 6 to 20 letters and digits but not all digits or all letters, so
     * abc123 passes and 123456 fails.
     */
    public static boolean isMatcher(String str, String regex) {
        if (isNoChars(str)) return false;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * True for null, empty or whitespace-only text, such as three spaces.
     */
    public static boolean isNoChars(CharSequence cs) {
        return cs == null || TextUtils.isEmpty(cs) || TextUtils.isEmpty(cs.toString().trim());
    }

    public static void copy(Context context, String copyStr) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app name.
        cmb.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), copyStr));
    }

    /**
     * Returns only the first clip item's text. Null when the service, clip or item is missing; the
     * text itself may be null for non-text items.
     */
    public static CharSequence getClipboardContext(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) return null;
        ClipData clipData = cmb.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null) return null;
            return item.getText();
        }
        return null;
    }

    /**
     * splitChar is a regular expression, so a character like a dot needs escaping. Empty pieces
     * are dropped, so a,,b, split on a comma gives [a, b].
     */
    public static List<String> split(String str, String splitChar) {
        List<String> stringList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            String[] split = str.split(splitChar);
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    stringList.add(s);
                }
            }
        }
        return stringList;
    }

    public static boolean isIntegerNoValue(Integer value) {
        return value == null || value == 0;
    }

    /**
     * Only a JSON object counts. An array such as [1], or null input, throws inside the
     * constructor and yields false.
     */
    public static boolean isJSON(String str) {
        boolean result = false;
        try {
            JSONObject json = new JSONObject(str);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public static String telephoneMask(String telephone) {
        if (isNoChars(telephone)) return telephone;
        // Masks the middle four digits of each 3+4+4 digit run, so 13812345678 becomes
        // 138****5678. Input without such a run is returned unchanged.
        return telephone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String moneyFormat(double money, boolean zeroDigit) {
        // Negative values fall into the first branch. For example, 123456 is divided by 10000 to
        // 12.3456, rounded to 12.35 and given the suffix for that divisor. From 100000000 upward
        // the second divisor and its suffix are used.
        if (money < 10000) {
            return decimalFormat(money, zeroDigit);
        } else if (money < 100000000) {
            return decimalFormat(money / 10000, zeroDigit) + "万";
        } else {
            return decimalFormat(money / 100000000, zeroDigit) + "亿";
        }
    }

    public static String decimalFormat(double value, boolean zeroDigit) {
        DecimalFormat format = new DecimalFormat("#.00");
        //四舍五入
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
        // With zeroDigit, two decimals are always kept, e.g. 3.00. Otherwise trailing zeros are
        // stripped, so 2.50 becomes 2.5, and toPlainString keeps 30.00 from printing as 3E+1.
        if (zeroDigit) {
            return decimal.toPlainString();
        } else {
            //去0
            return decimal.stripTrailingZeros().toPlainString();
        }
    }


    public static MoneyDigit getMoneyDigit(double value, boolean zeroDigit) {
        return getMoneyDigit(decimalFormat(value, zeroDigit), zeroDigit);
    }

    /**
     * Splits on the literal dot: 12.50 gives 12 and .50, and 3 gives 3 with an empty mantissa.
     */
    public static MoneyDigit getMoneyDigit(String value, boolean zeroDigit) {
        String[] valueSplit = value.split("\\.");
        String integer = valueSplit[0];
        String mantissa = valueSplit.length > 1 ? "." + valueSplit[1] : "";
        return new MoneyDigit(integer, mantissa);
    }

    public static String num2thousand(double num) {
        // Zero is special-cased because the pattern has no required integer digit and would print
        // .00. Other values below 1 still print that way, e.g. 0.5 as .50.
        if (num == 0) {
            return "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("#,###.00");
            return df.format(num);
        }
    }

    public static CharSequence getGiftSpan(float textSize) {
        Drawable drawable = ContextCompat.getDrawable(BaseApp.getApp(), R.mipmap.ic_gift_label);
        SpannableString ss = new SpannableString("赠");
        // The bounds keep the drawable's aspect ratio at a height of textSize, so textSize 30 with
        // a 40x20 drawable gives 60x30.
        drawable.setBounds(0, 0, (int) (textSize * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()), (int) textSize);
        AlignImageSpan imageSpan = new AlignImageSpan(drawable, 4);
        // The image span covers the single placeholder character.
        ss.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static String getArea(double squareMeters) {
        // Divides by 666.67 and formats with trailing zeros stripped, so 1333.34 gives 2.
        return decimalFormat(squareMeters / 666.67f, false) + "亩";
    }

    /**
     * 获取应用（包名）签名的md5值
     */
    public static String getSignMd5Str(Context cxt) {
        try {
            // Only the first signature is hashed. A missing package yields an empty string.
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            Signature sign = signs[0];
            return encryptionMD5(sign.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将签名字节转换成32位的md5字符串
     */
    private static String encryptionMD5(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            for (int i = 0; i < digest.length; i++) {
                // Each byte is masked to 0..255 and padded to two hex digits, so the 16-byte
                // digest gives 32 lowercase characters. If MD5 is unavailable, the result is
                // empty.
                if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & digest[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & digest[i]));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
