/*
 * Digests UTF-8 text with SHA-256. toHex, which MD5 also uses, formats any digest as two digits
 * per byte.
 */
package com.cydara.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256摘要, 结果为大写十六进制
 */
public class SHA {
    public static String SHA256(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return toHex(MessageDigest.getInstance("SHA-256").digest(str.getBytes("UTF-8")));
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff gives a value from 0 to 255, so the byte -85 prints as AB.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
