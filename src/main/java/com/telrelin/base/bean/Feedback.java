/*
 * Read-only record of one feedback entry and its reply. images is a comma-separated string with no
 * getter here, and type is an int kept beside the text feedbackType.
 */
package com.telrelin.base.bean;

/**
 * 意见反馈记录
 */
public class Feedback {
    private int id;
    private int type;
    private String feedbackType;
    private String content;
    private String images;// 逗号分隔
    private String createDate;
    private String reply;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReply() {
        return reply;
    }
}
