/*
 * Drives each screen's set-up and tear-down in a fixed order. On create it adds the screen to the
 * activity stack, sets the layout, binds the views, builds and attaches the presenter, and joins
 * the event bus if the subclass asks. It then calls initView and initData. On destroy it undoes
 * these steps, roughly in reverse. Bus events of type BaseEventBean arrive on the main thread and
 * are passed to onReceiveEvent.
 */
package com.app.yikeshijie.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.yikeshijie.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen: inflates the layout, binds the views, makes the presenter, then initView and initData.
 */
public abstract class MBaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    protected P mPresenter;
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        // The layout comes before binding because ButterKnife looks the views up in the content
        // set here.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        mPresenter = (P) createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (isRegisteredEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Runs after binding and after the presenter is made, so both can be used in initView and
        // initData.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (isRegisteredEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        disposables.clear();
        unbinder.unbind();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Subclasses return true to receive bus events; create and destroy both read this, so the
     * value must not change in between.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEventBean event) {
        onReceiveEvent(event);
    }

    public void onReceiveEvent(BaseEventBean event) {
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();

    public abstract BasePresenter createPresenter();
}
