/*
 * Callbacks that ProgressSubscriber forwards to; there is no completion callback.
 */
package com.cydara.subscribers;

/**
 * 请求结果回调: 开始、结果、错误(错误码或信息)
 */
public interface SubscriberListener<T> {
    void onStart();

    void onNext(T result);

    void onError(String message, Throwable e);
}
