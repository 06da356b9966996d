/*
 * Wraps account calls as OkGo POST requests: password login, verification-code sending, password
 * reset, account-manager lookup, profile update and phone change. Most build a JSON body from
 * their arguments as a map serialized with GsonConvert. updateUserinfo instead serializes the
 * caller's map, and selectCustomerManager sends no body. Each result goes only to the caller's
 * Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.network.model.Model;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class UserModel extends Model {

    public void loginByPassword(String phone, String password, String jiPushId, Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // jpushId is added only when StringUtils.isNoChars returns false for it, so an id it
        // treats as empty is left out of the body rather than sent.
        if (!StringUtils.isNoChars(jiPushId)) {
            map.put("jpushId", jiPushId);
        }
        OkGo.post("https://api.shop.example/user/auth/passwordLogin")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void sendVerifyCode(String phone, Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        OkGo.post("https://api.shop.example/user/auth/msg")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    public void updatePassword(String phone, String code, String newPassword, Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", newPassword);
        OkGo.post("https://api.shop.example/user/auth/resetPassword")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }

    /**
     * This request is sent with no body and no parameters.
     */
    public void selectCustomerManager(Callback callback) {
        OkGo.post("https://api.shop.example/user/user/getAM")
                .execute(callback);
    }

    public void updateUserinfo(Map<String, Object> params, Callback callback) {
        OkGo.post("https://api.shop.example/user/user/update")
                .upJson(GsonConvert.toJson(params))
                .execute(callback);
    }

    /**
     * The current phone's code goes under the key code and the new phone's code under newCode.
     * Swapping the oldCode and newCode arguments would send each code under the wrong key.
     */
    public void updateTelephone(String oldCode, String phone, String newCode, Callback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("code", oldCode);
        map.put("newPhone", phone);
        map.put("newCode", newCode);
        OkGo.post("https://api.shop.example/user/user/update/phone")
                .upJson(GsonConvert.toJson(map))
                .execute(callback);
    }
}
