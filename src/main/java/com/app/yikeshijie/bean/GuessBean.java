package com.app.yikeshijie.bean;

/** A session: its token and the account id. */
public class GuessBean {
    private String token;
    private int customer_id;

    public String getToken() {
        return token;
    }

    public int getCustomer_id() {
        return customer_id;
    }
}
