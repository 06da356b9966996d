// Stand-in for the app's local rich-text module (com.richtext.RichUtils): helpers over HTML text.
package com.richtext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichUtils {

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile(
            "\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE);

    /**
     * The src of every &lt;img&gt; tag, in document order, entities decoded; empty for null.
     */
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null || html.isEmpty()) {
            return urls;
        }
        Matcher tag = IMG_TAG.matcher(html);
        while (tag.find()) {
            Matcher src = SRC.matcher(tag.group());
            if (src.find()) {
                String value = src.group(1) != null ? src.group(1)
                        : src.group(2) != null ? src.group(2) : src.group(3);
                if (!value.trim().isEmpty()) {
                    urls.add(decodeEntities(value.trim()));
                }
            }
        }
        return urls;
    }

    private static String decodeEntities(String text) {
        return text.replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&");
    }
}
