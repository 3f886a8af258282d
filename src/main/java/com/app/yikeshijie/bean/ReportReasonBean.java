/*
 * Holds a list of report reasons from a reply, each an id paired with its text; the list is null
 * when the reply has none.
 */
package com.app.yikeshijie.bean;

import java.util.List;

public class ReportReasonBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String reason;

        public int getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }
    }
}
