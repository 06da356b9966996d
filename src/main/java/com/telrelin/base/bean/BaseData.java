package com.telrelin.base.bean;

/**
 * 接口返回的完整结构 {code, message, data}
 */
public class BaseData<T> extends BaseDataSimple {
    private T data;

    public T getData() {
        return data;
    }
}
