/*
 * Wraps one content string, which its only getter returns.
 */
package com.telrelin.base.bean;

/**
 * 富文本内容
 */
public class WebContent {
    private String content;

    public String getContent() {
        return content;
    }
}
