/*
 * Gson fills these private fields by matching the JSON keys exactly, capitals included, so
 * renaming a field breaks the mapping. The class has only getters, no setters.
 */
package com.cydara.entity;

/**
 * P2P账号登录的回复: error_code为"0"时带用户ID和两个P2P验证码
 */
public class LoginResult {
    private String error_code;
    private String UserID;
    private String P2PVerifyCode1;
    private String P2PVerifyCode2;

    public String getError_code() {
        return error_code;
    }

    public String getUserID() {
        return UserID;
    }

    public String getP2PVerifyCode1() {
        return P2PVerifyCode1;
    }

    public String getP2PVerifyCode2() {
        return P2PVerifyCode2;
    }
}
