/*
 * Carries a list of comments parsed from a reply, each with its id, text and the commenter's
 * nickname; fields missing from the reply stay null or zero.
 */
package com.app.yikeshijie.bean;

import java.util.List;

public class CommentManagementBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String content;
        private String customerNickname;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCustomerNickname() {
            return customerNickname;
        }
    }
}
