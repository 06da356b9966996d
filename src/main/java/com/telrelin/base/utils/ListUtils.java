package com.telrelin.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 集合工具
 */
public class ListUtils {

    public static boolean isListNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 按分隔符拆成列表，去掉空项；null 或空字符串得空列表
     */
    public static List<String> stringSplit2List(String str, String separator) {
        List<String> list = new ArrayList<>();
        if (str == null || str.isEmpty()) return list;
        for (String item : str.split(Pattern.quote(separator))) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 用分隔符连接各项，如 [1, 2, 3] 得 "1,2,3"；null 或空列表得 ""
     */
    public static String stringListAppend(List<?> list, String separator) {
        if (!isListNotEmpty(list)) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) builder.append(separator);
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
