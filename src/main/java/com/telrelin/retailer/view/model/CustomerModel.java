/*
 * Looks up, searches, links, creates and removes customers over OkGo. Every method builds one
 * request, fires it with execute and leaves the response to the caller's Callback, so no state is
 * kept between calls.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.utils.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

public class CustomerModel {

    /**
     * The caller's map is sent unchanged as request parameters, so its keys must already match
     * what the server expects.
     */
    public void selectMyCustomer(Map<String, String> params, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/user/farmerList")
                .params(params)
                .execute(callback);
    }

    public void deleteCustomer(int userFarmerId, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/user/removeFarmer")
                .params("id" , userFarmerId)
                .execute(callback);
    }

    /**
     * The id goes under the key farmerId, not id as in deleteCustomer.
     */
    public void linkCustomer(int farmUserId, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/user/addUserFarmer")
                .params("farmerId" , farmUserId)
                .execute(callback);
    }

    public void searchCustomer(String phone, Callback callback) {
        OkGo.<String>get("http://api.retailer.example/user/user/farmerSearch")
                .params("phone" , phone)
                .execute(callback);
    }

    /**
     * Unlike the other methods here, the customer fields go as a JSON body.
     */
    public void createCustomer(Map<String , Object> params, Callback callback) {
        OkGo.<String>post("http://api.retailer.example/user/user/addFarmer")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }
}
