/*
 * Forwards RxJava callbacks to a SubscriberListener. onStart runs at subscription time, before any
 * item arrives. Errors hand over their message, which is the error code for HttpResultFunc
 * failures, together with the Throwable itself.
 */
package com.cydara.subscribers;

import rx.Subscriber;

/**
 * 把请求的开始、结果和错误交给SubscriberListener
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private SubscriberListener<T> mListener;

    public ProgressSubscriber(SubscriberListener<T> listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        mListener.onStart();
    }

    @Override
    public void onNext(T t) {
        mListener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        mListener.onError(e.getMessage(), e);
    }

    @Override
    public void onCompleted() {
    }
}
