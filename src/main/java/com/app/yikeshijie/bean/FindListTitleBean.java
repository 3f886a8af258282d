package com.app.yikeshijie.bean;

import java.util.List;

/** The home tab's categories. */
public class FindListTitleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        /** 1: series, shown as a grid; else short videos, shown as a feed. */
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
