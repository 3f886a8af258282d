/*
 * Extends the shared video item with the detail screen's data. It adds a label, a share count and
 * the follow state. It holds the author both as a nested Customer and as an id. It also has the
 * episodes as plain video items, a reward count, the coin balance as text and the reward ad flag.
 */
package com.app.yikeshijie.bean;

import java.util.List;

/** One video with its author and episodes. */
public class VideoDetailBean extends CommonVideoListBean.ListBean {
    private String catLabel;
    private int shareNum;
    private boolean follow;
    private int customerId;
    private Customer customer;
    /**
     * Episodes use the list item type, so they can be shown and tapped like any entry in a video
     * list.
     */
    private List<CommonVideoListBean.ListBean> episodeList;
    private int videoDetailTaskRewardCount;
    private String myCoinNumber;
    /** A reward ad comes before playback. */
    private boolean rewardAd;

    public String getCatLabel() {
        return catLabel;
    }

    public int getShareNum() {
        return shareNum;
    }

    public boolean isFollow() {
        return follow;
    }

    public int getCustomerId() {
        return customerId;
    }

    public Customer getCustomer() {
        return customer;
    }

    public List<CommonVideoListBean.ListBean> getEpisodeList() {
        return episodeList;
    }

    public int getVideoDetailTaskRewardCount() {
        return videoDetailTaskRewardCount;
    }

    public String getMyCoinNumber() {
        return myCoinNumber;
    }

    public boolean isRewardAd() {
        return rewardAd;
    }

    public static class Customer {
        /**
         * The upper-case name makes Gson read it from the key ID.
         */
        private int ID;
        private String headerImg;
        private String customerNickname;
        private String createdAt;

        public int getID() {
            return ID;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getCustomerNickname() {
            return customerNickname;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
