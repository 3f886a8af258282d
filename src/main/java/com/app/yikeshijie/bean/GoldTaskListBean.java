/*
 * Lists the gold tab's tasks, each with an id, a title, a coin reward and two separate statuses:
 * one for claiming the reward and one for being done.
 */
package com.app.yikeshijie.bean;

import java.util.List;

public class GoldTaskListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The upper-case name makes Gson read it from a key spelled ID.
         */
        private int ID;
        private String title;
        private int coin;
        /** 1: the reward can be claimed. */
        private int taskStatus;
        /** 2: done. */
        private int customerTaskStatus;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getCustomerTaskStatus() {
            return customerTaskStatus;
        }
    }
}
