/*
 * Models one page of videos parsed from a reply. Other beans extend it or its item type, so code
 * written for this item works on their lists too. Only the like flag and the like count can be
 * changed after parsing, so a like can update an item in place.
 */
package com.app.yikeshijie.bean;

import java.util.List;

/** A page of videos. */
public class CommonVideoListBean {
    /**
     * Null when the reply has no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The id is what a tap in a video list passes to the detail screen.
     */
    public static class ListBean {
        private int id;
        private String title;
        private String coverImg;
        private String url;
        private String desc;
        private int likeNum;
        private boolean like;
        private int commentNum;
        private int playCount;
        private int itemType;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getItemType() {
            return itemType;
        }
    }
}
