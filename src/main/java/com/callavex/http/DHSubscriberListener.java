/*
 * Callbacks that DHProgressSubscriber forwards to; there is no completion callback.
 */
package com.callavex.http;

/**
 * 门铃服务请求的回调: 开始、结果、错误
 */
public interface DHSubscriberListener<T> {
    void onStart();

    void onNext(T result);

    void onError(Throwable e);
}
