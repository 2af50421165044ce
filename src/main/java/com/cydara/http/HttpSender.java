/*
 * Holds a single process-wide sender with one OkHttp client, whose connect, read and write
 * timeouts are each 10 seconds. getRetrofit returns null until cutoverService has run. Each
 * cutover replaces the Retrofit with one for the new base URL, reusing the same client.
 * toSubscribe does the request and the unsubscribe on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.cydara.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 持有当前服务器的Retrofit, 在IO线程发请求、主线程回调
 */
public class HttpSender {

    private static final int DEFAULT_TIMEOUT = 10;

    private OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .build();

    private Retrofit retrofit;

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance touches this class, and
     * class initialisation is thread-safe.
     */
    private static class HttpSenderHolder {
        private static final HttpSender INSTANCE = new HttpSender();
    }

    public static HttpSender getInstance() {
        return HttpSenderHolder.INSTANCE;
    }

    //切换到url指向的服务器
    public void cutoverService(String url) {
        // Retrofit requires the base URL to end in "/" and throws IllegalArgumentException
        // otherwise. Relative paths such as "p2p/login" are resolved against it.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
