/*
 * Base OkGo callback that adds an optional token header when a request starts, converts the HTTP
 * response into T through JsonConvert, and routes the result to success, failed or onTokenInvalid.
 * onSuccess and onError both funnel into onParseResult, which calls finish first and then picks
 * the handler from the code in a BaseDataSimple body. Subclasses must implement success and may
 * override start, finish, failed and goLogin as hooks.
 */
package com.telrelin.base.network.callback;

import android.util.Log;

import com.telrelin.base.BaseApp;
import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.bean.BaseData;
import com.telrelin.base.bean.BaseDataSimple;
import com.telrelin.base.utils.AppManager;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.StringUtils;
import com.telrelin.base.view.toast.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 网络请求回调
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private String token;
    public JsonCallback() {
        super();
    }

    public JsonCallback(String token) {
        super();
        this.token = token;
    }

    /**
     * 请求开始
     *
     * @param request
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if(!StringUtils.isNoChars(token)){
            request.headers("token",token);
        }
        // start runs after the token header is set, so an override sees the request already
        // carrying it.
        start();
    }

    /**
     * 请求开始
     */
    public void start() {
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // The target type is read from the generic superclass of the runtime class. The callback
        // must therefore be created as a direct subclass that names T concretely, such as an
        // anonymous new JsonCallback<Foo>() {...}, whose first type argument is handed to
        // JsonConvert.
        Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        JsonConvert<T> convert = new JsonConvert<T>(type);
        return convert.convertResponse(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        Log.e("callback--onSuccess", String.valueOf(response.body() == null));
        // A null body is replaced by a BaseData carrying code 10000001 and a fixed message, so
        // onParseResult never receives null from here.
        onParseResult((T) (response.body() == null ? getBaseData() : response.body()));
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Log.e("callback--onError", String.valueOf(response.body() == null));
        // Errors take the same path as successes, so the code in an error body, or the fallback
        // BaseData, decides which handler runs.
        onParseResult((T) (response.body() == null ? getBaseData() : response.body()));
    }

    private BaseData getBaseData() {
        BaseData baseData = new BaseData();
        baseData.setCode(10000001);
        baseData.setMessage("服务器未知错误");
        return baseData;
    }

    private void onParseResult(T data) {
        Log.e("callback", data == null ? "data is null" : GsonConvert.toJson(data));
        finish();
        if (data instanceof BaseDataSimple) {
            // Code 10200 goes to success, 10600 to onTokenInvalid, and any other code to failed. A
            // body that is not a BaseDataSimple skips this check and goes straight to success.
            switch (((BaseDataSimple) data).getCode()) {
                case 10200:
                    //请求成功
                    success(data);
                    break;
                case 10600:
                    //登录失效
                    onTokenInvalid(data);
                    break;
                default:
                    failed(data);
                    break;
            }
        } else {
            success(data);
        }

    }

    public void finish() {
    }

    public abstract void success(T data);

    /**
     * @ Description: 请求失败
     */
    public void failed(T data) {
        // The default casts data to BaseDataSimple to toast its message, so it expects a
        // BaseDataSimple body.
        ToastUtils.showToast(BaseApp.getApp(),((BaseDataSimple) data).getMessage());
    }

    /**
     * @ Description: token失效时的处理，当前页面为BaseActivity时跳转登录，否则按失败处理
     */
    public void onTokenInvalid(T data) {
        // Login is offered only when AppManager's current activity is a BaseActivity; otherwise
        // the expired token is handled as an ordinary failure.
        if (AppManager.currentActivity() != null && AppManager.currentActivity() instanceof BaseActivity) {
            goLogin((BaseActivity) AppManager.currentActivity());
        } else {
            failed(data);
        }
    }

    /**
     * @ Description: token失效后跳转登录页，可重写处理
     */
    public void goLogin(BaseActivity baseActivity) {
    }

}
