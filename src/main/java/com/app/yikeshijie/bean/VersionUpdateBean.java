/*
 * Describes a version check reply: whether a newer build exists, its address and text, and the
 * notice and force flags, which are held as ints rather than booleans.
 */
package com.app.yikeshijie.bean;

public class VersionUpdateBean {
    private boolean newVersion;
    /** 1: tell the user. */
    private int noticeFlag;
    private String url;
    private String content;
    /** 1: the update cannot be put off. */
    private int forceUpdate;

    public boolean isNewVersion() {
        return newVersion;
    }

    public int getNoticeFlag() {
        return noticeFlag;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
