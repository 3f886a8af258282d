package com.app.yikeshijie.bean;

/** An item of MaterialView's list; no screen shows one. */
public class Material {
}
