/*
 * Holds a list of entries, each with a title, text and creation time as the server sends them; the
 * time stays a string and is not parsed here.
 */
package com.app.yikeshijie.bean;

import java.util.List;

/** Comment messages or notices; also the coin records. */
public class MessageInteractiveBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String createdAt;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
