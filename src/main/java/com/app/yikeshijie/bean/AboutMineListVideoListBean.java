/*
 * Has the same shape as a page of videos and adds no fields of its own.
 */
package com.app.yikeshijie.bean;

public class AboutMineListVideoListBean extends CommonVideoListBean {
}
