/*
 * Loads news lists over OkGo. selectHotNews is selectNews with no type and isHot fixed at 1, so
 * both share one request builder.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;

/**
 * 系统新闻资讯数据
 */
public class NewsModel extends Model {

    public void selectHotNews(int pageNo, int pageSize, Callback callback) {

        this.selectNews(null, pageNo, pageSize, 1, callback);

    }

    public void selectNews(String type, int pageNo, int pageSize, int isHot, Callback callback) {
        GetRequest getRequest = OkGo.<String>get("http://api.retailer.example/user/system/getNews");

        // A type for which StringUtils.isNoChars is true is left off; selectHotNews relies on this
        // by passing null.
        if (!StringUtils.isNoChars(type)) {
            getRequest.params("type" , type);
        }
        getRequest.params("pageNo" , pageNo);
        getRequest.params("pageSize" , pageSize);
        getRequest.params("isHot" , isHot);

        getRequest.execute(callback);
    }

}
