/*
 * A map step for a request Observable that passes each result through unchanged. The exception is
 * type 0 with a JsonObject whose error_code is present and not "0": then it throws. RxJava turns
 * that throw into onError, with the code string as the exception message.
 */
package com.cydara.subscribers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import rx.functions.Func1;

/**
 * 结果类型 0: 普通回复, error_code不为"0"时转为错误(信息为错误码);
 * 1: 登录回复, 2: 退出回复, 这两种原样交给调用者自己判断错误码
 */
public class HttpResultFunc<T> implements Func1<T, T> {
    private int mType;

    public HttpResultFunc(int type) {
        mType = type;
    }

    @Override
    public T call(T result) {
        if (mType == 0 && result instanceof JsonObject) {
            JsonElement code = ((JsonObject) result).get("error_code");
            if (code != null && !"0".equals(code.getAsString())) {
                throw new RuntimeException(code.getAsString());
            }
        }
        return result;
    }
}
