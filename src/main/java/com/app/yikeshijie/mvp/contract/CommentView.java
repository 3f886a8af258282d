package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.CommentManagementBean;

import java.util.List;

/**
 * Comment list screen. Comment data, an empty list and the end of the list each arrive through a
 * separate callback.
 */
public interface CommentView extends IBaseView {

    /**
     * 展示评论
     * @param comments 评论列表
     */
    void showComments(List<CommentManagementBean.ListBean> comments);

    /**
     * 展示回复成功
     * @param msg 提示信息
     */
    void onReplySuccess(String msg);

    /**
     * 展示举报成功
     * @param msg 提示信息
     */
    void onReportSuccess(String msg);

    /**
     * 评论列表为空
     */
    void showEmptyComments();

    /**
     * 评论结束
     */
    void onCommentsEnd();
}
