/*
 * Runs each tab page's set-up against the page's view rather than the fragment. The layout is
 * inflated and bound in onCreateView. onViewCreated then builds and attaches the presenter, joins
 * the event bus if asked, and calls initView and initData. onDestroyView undoes all this, so the
 * set-up repeats each time the view is rebuilt while the fragment lives on.
 */
package com.app.yikeshijie.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab page: inflates the layout, binds the views, makes the presenter, then initView and initData.
 */
public abstract class MBaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {
    protected P mPresenter;
    /**
     * Set in onAttach, so it is the host's context and can be used from then on.
     */
    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = (P) createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The isRegistered check stops a second registration when the view is rebuilt, since the
        // bus throws on registering the same subscriber twice.
        if (isRegisteredEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        if (isRegisteredEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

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

    public abstract void initView(View view);

    public abstract void initData();

    public abstract BasePresenter createPresenter();
}
