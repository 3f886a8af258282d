/*
 * Holds the profile from a reply: the wechatId and invite code, the nickname and avatar picture,
 * and the coin count as an int next to the balance kept as a string.
 */
package com.app.yikeshijie.bean;

public class UserInfoBean {
    private String wechatId;
    private String inviteCode;
    private int coinNumber;
    private String balance;
    private String headerImg;
    private String customerNickname;

    public String getWechatId() {
        return wechatId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getBalance() {
        return balance;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getCustomerNickname() {
        return customerNickname;
    }
}
