/*
 * A local search-history row persisted by LitePal; callers set time in milliseconds, and it has no
 * getter here.
 */
package com.telrelin.base.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 搜索历史，保存在本地数据库
 */
public class HistorySearch extends LitePalSupport {
    private String keyword;
    private long time;// 搜索时间(毫秒)

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
