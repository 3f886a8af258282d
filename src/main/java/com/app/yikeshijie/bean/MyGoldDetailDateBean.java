/*
 * Reuses the title, text and time entries of MessageInteractiveBean and adds nothing.
 */
package com.app.yikeshijie.bean;

public class MyGoldDetailDateBean extends MessageInteractiveBean {
}
