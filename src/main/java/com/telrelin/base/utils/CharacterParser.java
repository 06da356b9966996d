package com.telrelin.base.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母。一级汉字在 GB2312 中按拼音排序，按编码区间即可得到首字母；
 * 其它汉字（二级字、生僻字）没有首字母，返回结果里跳过。
 */
public class CharacterParser {

    // GB2312 一级汉字各拼音首字母的起始编码，最后一项是一级汉字区的结束
    private static final int[] SECTION_START = {
            45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119, 49062,
            49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698,
            52980, 53689, 54481, 55290
    };
    private static final char[] SECTION_LETTER = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W',
            'X', 'Y', 'Z'
    };

    private static Charset gb2312;

    /**
     * 每个字的首字母（大写），如 "北京" 得 "BJ"；英文字母转大写，数字等原样保留，null 得 ""
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < 128) {
                if (!Character.isWhitespace(c)) {
                    builder.append(Character.toUpperCase(c));
                }
                continue;
            }
            char letter = getHeadLetter(c);
            if (letter != 0) {
                builder.append(letter);
            }
        }
        return builder.toString();
    }

    private static char getHeadLetter(char c) {
        Charset charset = getCharset();
        if (charset == null) return 0;
        byte[] bytes = String.valueOf(c).getBytes(charset);
        if (bytes.length != 2) return 0;
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        if (code < SECTION_START[0] || code >= SECTION_START[SECTION_START.length - 1]) return 0;
        for (int i = SECTION_LETTER.length - 1; i >= 0; i--) {
            if (code >= SECTION_START[i]) {
                return SECTION_LETTER[i];
            }
        }
        return 0;
    }

    private static Charset getCharset() {
        if (gb2312 == null) {
            try {
                gb2312 = Charset.forName("GB2312");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gb2312;
    }
}
