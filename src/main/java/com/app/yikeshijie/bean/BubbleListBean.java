/*
 * Holds the bubbles from a reply as id and coin pairs; the list is null when the reply has none.
 */
package com.app.yikeshijie.bean;

import java.util.List;

/** Coin bubbles waiting to be picked. */
public class BubbleListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int coin;

        public int getId() {
            return id;
        }

        public int getCoin() {
            return coin;
        }
    }
}
