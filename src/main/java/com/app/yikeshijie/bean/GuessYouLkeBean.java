/*
 * Uses the shared video item unchanged, so these lists carry the same fields as any page of
 * videos.
 */
package com.app.yikeshijie.bean;

import java.util.List;

/** Guess-you-like and recommended videos. */
public class GuessYouLkeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends CommonVideoListBean.ListBean {
    }
}
