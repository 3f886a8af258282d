package com.app.yikeshijie.bean;

/** The session that a WeChat login opens. */
public class LoginWxBean extends GuessBean {
}
