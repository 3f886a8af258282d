/*
 * Profile screen, driven by MinePresenter. It loads user info on first data setup, on
 * pull-to-refresh and on bus event code 1. The presenter answers with showUserInfo or
 * showGuestInfo, and each sets visibility and text on the same set of views, so each must undo
 * what the other shows. The click handler routes each row to an activity, dialog or presenter
 * call. History, likes, messages and the avatar first send users who are not logged in to login.
 * inviteCode from showUserInfo and wxApi from initView are stored for later clicks.
 */
package com.app.yikeshijie.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseFragment;
import com.app.yikeshijie.base.PageJumpUtil;
import com.app.yikeshijie.bean.UserInfoBean;
import com.app.yikeshijie.mvp.contract.UserInfoView;
import com.app.yikeshijie.module.presenter.MinePresenter;
import com.app.yikeshijie.common.image.ImageLoader;
import com.app.yikeshijie.util.AgreementSpanUtil;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.StringUtil;
import com.app.yikeshijie.util.ToastUtil;
import com.app.yikeshijie.mvp.ui.activity.gold.MyGoldActivity;
import com.app.yikeshijie.mvp.ui.activity.publish.MyPublicationActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.ChangeNickActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.FeedbackActivity;
import com.app.yikeshijie.mvp.ui.activity.setting.SettingActivity;
import com.app.yikeshijie.mvp.ui.activity.user.LookVideoHistoryActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MessageActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MyCacheVideoListActivity;
import com.app.yikeshijie.mvp.ui.activity.user.MyLikeVideoListActivity;
import com.app.yikeshijie.mvp.ui.activity.user.PersonalPageActivity;
import com.app.yikeshijie.view.dialog.PrivacyDialog;
import com.app.yikeshijie.view.item.MineAccountItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Profile tab. It shows either a logged-in user (showUserInfo) or a guest (showGuestInfo)
 * and routes the menu rows, some of which are gated behind login.
 */
public class MineFragment extends MBaseFragment<MinePresenter> implements UserInfoView, OnRefreshListener {

    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ll_now_balance)
    LinearLayout ll_now_balance;
    @BindView(R.id.tv_now_balance)
    TextView tvNowBalance;
    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;
    @BindView(R.id.tv_now_gold)
    TextView tvNowGold;
    @BindView(R.id.lineOne)
    View lineOne;
    @BindView(R.id.mine_contribute)
    MineAccountItem mineContribute;
    @BindView(R.id.mine_like)
    MineAccountItem mineLike;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.mine_download)
    MineAccountItem mineDown;
    @BindView(R.id.mine_email)
    MineAccountItem mineEmail;
    @BindView(R.id.mine_history)
    MineAccountItem mineHistory;
    @BindView(R.id.mine_setting)
    MineAccountItem mineSetting;
    @BindView(R.id.mineSmartRefresh)
    SmartRefreshLayout mineSmartRefresh;
    @BindView(R.id.iv_change_nick)
    ImageView ivChangeName;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.ivCopyInviteCode)
    ImageView ivCopyInviteCode;
    @BindView(R.id.is_bind_wx)
    MineAccountItem is_bind_wx;

    /**
     * Created in initView and passed to the presenter when the WeChat row is tapped.
     */
    private IWXAPI wxApi;
    /**
     * Built once in initView and shown from the cash-redeem row. Its "know" button dismisses it.
     */
    private PrivacyDialog menuDialog;
    /**
     * Set only by showUserInfo and read by the copy-invite-code click.
     */
    private String inviteCode;

    /**
     * Required for onReceiveEvent to get event bus events at all.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadUserInfo();
    }

    @Override
    public void onReceiveEvent(BaseEventBean baseEvent) {
        // Only event code 1 reloads user info. All other codes are ignored.
        if (baseEvent.getCode() == 1) {
            mPresenter.loadUserInfo();
        }
    }



    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

        //微信绑定
        if (StringUtil.isNotEmpty(userInfoBean.getWechatId()))
            is_bind_wx.setVisibility(View.VISIBLE);
        else
            is_bind_wx.setVisibility(View.GONE);


        // When AppStore.isHidden is true, the invite code, balance and coin count are shown and
        // filled. Otherwise all four views are hidden and their old text is kept.
        if (AppStore.isHidden(context)){
            tvInviteCode.setVisibility(View.VISIBLE);
            ivCopyInviteCode.setVisibility(View.VISIBLE);
            ll_now_balance.setVisibility(View.VISIBLE);
            ll_gold.setVisibility(View.VISIBLE);

            tvInviteCode.setText("邀请码: "+userInfoBean.getInviteCode());
            // valueOf turns the coin count into text. Passing the int straight to setText would be
            // read as a string resource ID.
            tvNowGold.setText(String.valueOf(userInfoBean.getCoinNumber()));
            tvNowBalance.setText(userInfoBean.getBalance());
        }else {
            tvInviteCode.setVisibility(View.GONE);
            ivCopyInviteCode.setVisibility(View.GONE);
            ll_now_balance.setVisibility(View.GONE);
            ll_gold.setVisibility(View.GONE);
        }

        // Stops the pull-to-refresh spinner whichever way the info was loaded.
        mineSmartRefresh.finishRefresh();
        ivChangeName.setVisibility(View.VISIBLE);
        // The avatar is loaded only from a non-empty URL. Otherwise the ImageView keeps its
        // current image, such as the guest drawable.
        if (StringUtil.isNotEmpty(userInfoBean.getHeaderImg()))
            ImageLoader.getInstance().loadImage(context, userInfoBean.getHeaderImg(), ivPhoto);
        // Logged-in names use size 25 while guests use 20, so each path sets the size again.
        tvUserName.setTextSize(25);
        tvUserName.setText(userInfoBean.getCustomerNickname());

        // Stored so the copy button copies the code of the last user shown.
        inviteCode = userInfoBean.getInviteCode();
        lineOne.setVisibility(View.VISIBLE);
        mineContribute.setVisibility(View.VISIBLE);
        mineSetting.setVisibility(View.VISIBLE);
        ivPhoto.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.GONE);
    }

    @Override
    public void onInfoUpdated() {
        mineSmartRefresh.finishRefresh();
    }

    // 游客用户的显示
    @Override
    public void showGuestInfo(UserInfoBean userInfoBean) {
        // The WeChat row is always hidden for a guest.
        is_bind_wx.setVisibility(View.GONE);
        if (AppStore.isHidden(context)) {
            ll_now_balance.setVisibility(View.VISIBLE);
            ll_gold.setVisibility(View.VISIBLE);
        }else {
            ll_now_balance.setVisibility(View.GONE);
            ll_gold.setVisibility(View.GONE);
        }

        // The login prompt shows for guests and showUserInfo hides it, so the two paths always
        // leave it in opposite states.
        tv_login.setVisibility(View.VISIBLE);
        mineSmartRefresh.finishRefresh();
        tvUserName.setTextSize(20);
        // Guest names are shown with a fixed prefix in front of the nickname from the server.
        tvUserName.setText("游客用户_"+userInfoBean.getCustomerNickname());
        ivChangeName.setVisibility(View.GONE);
        // For guests the invite-code view shows fixed text instead of a code, and its copy icon is
        // hidden.
        tvInviteCode.setText("提现秒到账");
        ivCopyInviteCode.setVisibility(View.GONE);
        // Coin and balance text are set even when the isHidden check has hidden their containers.
        tvNowGold.setText(String.valueOf(userInfoBean.getCoinNumber()));
        tvNowBalance.setText(userInfoBean.getBalance());
        lineOne.setVisibility(View.GONE);
        mineContribute.setVisibility(View.GONE);
        mineSetting.setVisibility(View.GONE);
        // Replaces any avatar loaded earlier for a logged-in user with the fixed guest drawable.
        ivPhoto.setImageDrawable(context.getResources().getDrawable(R.drawable.sign_bg_color));
    }



    @Override
    public BasePresenter createPresenter() {
        return new MinePresenter(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public void initData() {

        // First load of user info. The presenter answers with showUserInfo or showGuestInfo.
        mPresenter.loadUserInfo();
    }

    @Override
    public void initView(View view) {

        // Refresh only, with no load-more, for a single profile record.
        mineSmartRefresh.setEnableLoadMore(false);
        mineSmartRefresh.setOnRefreshListener(this);
        mineSmartRefresh.setEnableRefresh(true);
        mineSmartRefresh.setEnableOverScrollDrag(true);
        // The dialog's ViewBinder wires the "know" button to dismiss the same menuDialog instance.
        menuDialog = new PrivacyDialog(R.layout.privacy_policy_dialog, new PrivacyDialog.ViewBinder() {
            @Override
            public void ChildView(View view) {
                TextView tv_know = view.findViewById(R.id.tv_know);
                tv_know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuDialog.dismiss();
                    }
                });
            }
        });

        // This instance is later handed to bindWechat.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }


    @OnClick({R.id.ll_now_balance, R.id.mine_contribute, R.id.mine_like, R.id.mine_history
            , R.id.mine_email, R.id.mine_download, R.id.mine_setting,R.id.iv_change_nick,
            R.id.ivPhoto,R.id.ivCopyInviteCode,R.id.ll_gold,R.id.is_bind_wx,
            R.id.tv_login, R.id.mine_cash_redeem, R.id.mine_feedback})
    public void onViewClicked(View view) {
        // In the login-gated cases, a user who is not logged in is sent to login and the method
        // returns before the target screen opens.
        switch (view.getId()) {
            case R.id.iv_change_nick: //修改昵称
                Bundle nickBundle = new Bundle();
                // Passes the name currently shown, under the key "nick", so the rename screen can
                // start from it.
                nickBundle.putString("nick", tvUserName.getText().toString());
                AppManager.getInstance().startActivityWithBundle(ChangeNickActivity.class, nickBundle, "nick");
                break;
            case R.id.is_bind_wx:
                mPresenter.bindWechat(wxApi);
                break;
            case R.id.mine_history://观看历史
                //判断是否登陆
                if (!AppStore.isLoggedIn(context)) {  // 微信登陆
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                AppManager.getInstance().startActivity(LookVideoHistoryActivity.class);
                break;
            case R.id.mine_contribute://我的投稿
                AppManager.getInstance().startActivity(MyPublicationActivity.class);
                break;
            case R.id.mine_like:  // 我喜欢的
                //判断是否登陆
                if (!AppStore.isLoggedIn(context)) {  // 微信登陆
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                AppManager.getInstance().startActivity(MyLikeVideoListActivity.class);
                break;
            case R.id.mine_email:  // 通知
                //判断是否登陆
                if (!AppStore.isLoggedIn(context)) {  // 微信登陆
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                AppManager.getInstance().startActivity(MessageActivity.class);
                break;
            case R.id.mine_download:  // 离线缓存
                AppManager.getInstance().startActivity(MyCacheVideoListActivity.class);
                break;
            case R.id.mine_setting:  // 设置
                AppManager.getInstance().startActivity(SettingActivity.class);
                break;
            case R.id.ivPhoto:  // 主页
                //判断是否登陆
                if (!AppStore.isLoggedIn(context)) {  // 微信登陆
                    PageJumpUtil.LoginInWxActivity();
                    return;
                }
                Bundle bundle = new Bundle();
                // The personal page receives the stored user ID under "customer_id".
                bundle.putInt("customer_id", AppStore.getUserId(context));

                AppManager.getInstance().startActivityWithBundle(PersonalPageActivity.class, bundle, "PersonalPageActivity");
                break;
            case R.id.ll_now_balance://提现

                PageJumpUtil.WithDrawMoneyActivity();
                break;
            case R.id.ll_gold://金币详情

                AppManager.getInstance().startActivity(MyGoldActivity.class);
                break;
            case R.id.tv_login:  // 微信登陆
                PageJumpUtil.LoginInWxActivity();
                break;
            case R.id.mine_cash_redeem:
                // Shown with the child fragment manager under the tag "efu".
                menuDialog.show(getChildFragmentManager(), "efu");
                break;

            case R.id.mine_feedback:  // 反馈
                AppManager.getInstance().startActivity(FeedbackActivity.class);
                break;
            case R.id.ivCopyInviteCode:
                // Copies the code from the last showUserInfo call. The toast is shown every time,
                // whatever the copy did.
                AgreementSpanUtil.copyText(inviteCode, context);
                ToastUtil.showToast("复制成功");
                break;
        }
    }
}
