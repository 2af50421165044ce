/*
 * Hands out base URLs in round-robin order, starting from the index given to the constructor. With
 * a single entry, every call returns that entry.
 */
package com.cydara.http;

/**
 * P2P账号服务器列表; getNextPath从index开始依次轮换
 */
public class ServiceHub {
    private static final String[] PATHS = {"http://api.smartlink.example/"};

    private int index;
    private String language;

    public ServiceHub(int index, String language) {
        this.index = index;
        this.language = language;
    }

    public ServiceHub(int index, String language, int region, int registerServerType) {
        this(index, language);
    }

    public String getLanguage() {
        return language;
    }

    public String getNextPath() {
        if (PATHS.length == 0) {
            return null;
        }
        // Post-increment takes the current index before advancing it. For example, a start index
        // of 3 with one path gives 3 % 1 = 0, then the index becomes 4.
        return PATHS[index++ % PATHS.length];
    }
}
