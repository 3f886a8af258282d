package com.app.yikeshijie.base;

/**
 * Marker of the views that presenters call back.
 */
public interface IBaseView {
}
