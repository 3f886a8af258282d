/*
 * Reuses the video page shape of CommonVideoListBean and adds nothing.
 */
package com.app.yikeshijie.bean;

public class MyPublicationBean extends CommonVideoListBean {
}
