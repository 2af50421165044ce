package com.velnoren.Utils;

/**
 * Plain holder for a version code kept as text and its download url. Both fields are null until
 * they are assigned.
 */
public class Version {
    public String VerCode;
    /**
     * VerCode 版本号
     * url 文件下载地址
     */
    public String url;//文件下载地址
}
