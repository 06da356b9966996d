/*
 * A one-method generic callback that hands back a single result of type T.
 */
package com.telrelin.base.interfaces;

/**
 * 通用结果回调
 */
public interface TypeCallback<T> {

    void callback(T t);
}
