package com.telrelin.base.utils;

/**
 * 富文本详情的展示处理
 */
public class HtmlUtils {

    /**
     * 在 html 片段前加上样式：图片、视频、表格不超出宽度，长文字自动换行。null 当作空内容。
     * 结果交给富文本控件的 setHtml，所以不加 html/head/body 外壳
     */
    public static String appendCss(String html) {
        String body = html == null ? "" : html;
        return "<style>"
                + "body{word-wrap:break-word;word-break:break-all;}"
                + "img,video{max-width:100%!important;height:auto!important;}"
                + "table{max-width:100%!important;}"
                + "</style>"
                + body;
    }
}
