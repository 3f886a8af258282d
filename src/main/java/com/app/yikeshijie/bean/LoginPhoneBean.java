/*
 * Has exactly the session fields of GuessBean, the token and the account id.
 */
package com.app.yikeshijie.bean;

public class LoginPhoneBean extends GuessBean {
}
