package com.app.yikeshijie.bean;

/** Reply of an endpoint whose payload no screen reads. */
public class SearchListHistoryBean {
}
