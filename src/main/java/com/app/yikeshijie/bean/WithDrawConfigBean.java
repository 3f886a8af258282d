/*
 * Holds the withdrawal choices, each an id and an amount kept as the server's text.
 */
package com.app.yikeshijie.bean;

import java.util.List;

/** The amounts on offer for a withdrawal. */
public class WithDrawConfigBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String money;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }
}
