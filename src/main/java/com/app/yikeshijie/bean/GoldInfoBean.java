package com.app.yikeshijie.bean;

/** The coin balance and what it is worth. */
public class GoldInfoBean {
    private int coinNumber;
    private String money;

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getMoney() {
        return money;
    }
}
