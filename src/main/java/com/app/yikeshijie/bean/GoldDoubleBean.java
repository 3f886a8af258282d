package com.app.yikeshijie.bean;

/** Coins just won: the line to show and the new balance. */
public class GoldDoubleBean {
    private String topContent;
    private String myCoinNumber;
    private String myMoney;

    public String getTopContent() {
        return topContent;
    }

    public String getMyCoinNumber() {
        return myCoinNumber;
    }

    public String getMyMoney() {
        return myMoney;
    }
}
