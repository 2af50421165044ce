/*
 * Gson target for doorbell replies that carry nothing but an error code and an error message.
 */
package com.callavex.http;

/**
 * 门铃服务不带数据的回复
 */
public class DHBaseResult {
    public String error_code;
    public String error;
}
