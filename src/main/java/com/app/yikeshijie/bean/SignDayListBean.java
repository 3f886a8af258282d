/*
 * Carries one day's title and coin reward, plus two separate flags: one for whether the day can be
 * signed and one for whether its reward can be doubled.
 */
package com.app.yikeshijie.bean;

/** One day of the seven-day sign-in. */
public class SignDayListBean {
    private int ID;
    private String title;
    private int coin;
    private boolean canSign;
    private boolean canDouble;

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isCanSign() {
        return canSign;
    }

    public boolean isCanDouble() {
        return canDouble;
    }
}
