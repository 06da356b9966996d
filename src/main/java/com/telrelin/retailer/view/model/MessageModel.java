/*
 * Fetches, marks read and deletes messages over OkGo. Each call is independent and reports through
 * the caller's Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;

public class MessageModel extends Model {

    /**
     * pageNo and pageSize go as query parameters of a GET.
     */
    public void selectMessage(int pageNo, int pageSize, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/message/pageList")
                .params("pageNo" , pageNo)
                .params("pageSize" , pageSize)
                .execute(callback);
    }

    public void readMessage(int id, Callback callback) {
        PostRequest postRequest = OkGo.<String>post("http://api.retailer.example/user/message/read");
        if (id != 0) {//id 为 0 时不传 id
            postRequest.params("id" , id);
        }

        postRequest.execute(callback);
    }

    /**
     * Unlike readMessage, the id is sent even when it is 0.
     */
    public void deleteMessage(int id, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/message/delete")
                .params("id" , id)
                .execute(callback);
    }

}
