/*
 * Issues GET lookups for dictionary values, adverts and version information through OkGo, each
 * passing its response to the caller's Callback.
 */
package com.telrelin.retailer.view.model;

import com.telrelin.base.enums.SystemDictCode;
import com.telrelin.base.network.model.Model;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class SystemModel extends Model {

    // 根据枚举值获取系统字典值
    public void selectSystemDict(SystemDictCode code, Callback callback) {
        // The enum is sent by its getName() value, so a null code fails before any request is
        // built.
        OkGo.get("http://api.shop.example/user/system/getDict")
                .params("code", code.getName())
                .execute(callback);
    }

    // 根据类型获取广告
    public void selectAdvert(int type, Callback callback) {
        OkGo.get("http://api.shop.example/user/system/advert")
                .params("type", type)
                .execute(callback);
    }

    // 检测版本更新
    public void checkUpdate(int versionType, int platformType, Callback callback) {
        // Both ints are sent as given, with no range check.
        OkGo.get("http://api.shop.example/user/system/getVersion")
                .params("versionType",versionType)
                .params("platformType",platformType)
                .execute(callback);
    }
}
