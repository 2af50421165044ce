/*
 * Adapts an RxJava subscriber to a DHSubscriberListener by forwarding each item and each error to
 * it. The start callback fires only when onSubscriberStart is called explicitly, because that
 * method does not override Subscriber.onStart. The listener has no completion callback, so
 * completion is not passed on.
 */
package com.callavex.http;

import rx.Subscriber;

/**
 * 把门铃服务请求的开始、结果和错误交给DHSubscriberListener
 */
public class DHProgressSubscriber<T> extends Subscriber<T> {
    private DHSubscriberListener<T> mListener;

    public DHProgressSubscriber(DHSubscriberListener<T> listener, boolean showProgress) {
        mListener = listener;
    }

    //订阅开始(在DHSender.toSubscribe的doOnSubscribe里调用)
    public void onSubscriberStart() {
        mListener.onStart();
    }

    @Override
    public void onNext(T t) {
        mListener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        mListener.onError(e);
    }

    @Override
    public void onCompleted() {
    }
}
