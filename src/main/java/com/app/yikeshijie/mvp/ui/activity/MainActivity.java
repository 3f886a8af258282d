/*
 * Hosts the app's three tab fragments and drives the start-up sequence. On first open, initData
 * shows the privacy dialog. After consent, or on any later open, requestVersionUpdate runs, and
 * every outcome of it ends in checkNotificationStatus. That either shows the notification guide,
 * whose onEnable leads to showSignTip, or calls showSignTip at once. A config refresh also re-runs
 * showSignTip. The dialogs, rewardAdHelper and commonApi are created in initView, so that chain
 * needs initView to have run. Tabs change through switchFragment, which hides the current fragment
 * and adds or shows the next; clicks, bus keys "7" and "5", and event codes 8 and 4 also drive it.
 */
package com.app.yikeshijie.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.yikeshijie.AppConstants;
import com.app.yikeshijie.MApplication;
import com.app.yikeshijie.R;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.BasePresenter;
import com.app.yikeshijie.base.MBaseActivity;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.GoldDoubleBean;
import com.app.yikeshijie.bean.VersionUpdateBean;
import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.mvp.ui.fragment.GoldCoinsFragment;
import com.app.yikeshijie.mvp.ui.fragment.MineFragment;
import com.app.yikeshijie.mvp.ui.fragment.mainlist.FindFragment;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.RequestCallback;
import com.app.yikeshijie.util.AgreementSpanUtil;
import com.app.yikeshijie.util.AppManager;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.LiveEventBus;
import com.app.yikeshijie.util.Logger;
import com.app.yikeshijie.util.ToastUtil;
import com.app.yikeshijie.view.dialog.AppUpdateDialog;
import com.app.yikeshijie.view.dialog.CoinDoubleDialog;
import com.app.yikeshijie.view.dialog.KickOutDialog;
import com.app.yikeshijie.view.dialog.NotificationGuideDialog;
import com.app.yikeshijie.view.dialog.PrivacyDialog;
import com.app.yikeshijie.view.dialog.RewardAdHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * Implements FindFragment.OnTabListener so the find tab can ask for the gold tab through
 * showGoldCoinsTab.
 */
public class MainActivity extends MBaseActivity implements FindFragment.OnTabListener {

    @BindView(R.id.mRadBtnMainReview)
    RadioButton mRadBtnMainReview;
    @BindView(R.id.mRadioGroupMain)
    RadioGroup mRadioGroupMain;
    @BindView(R.id.mRadioGroupReview)
    RadioGroup mRadioGroupReview;
    @BindView(R.id.radBtnGold)
    RadioButton radBtnGold;

    @BindView(R.id.radBtnMain)
    RadioButton radBtnMain;
    /**
     * Starts as a bare Fragment that is never added, so the first switchFragment call has
     * something to hide; after that it holds whichever fragment was last switched to.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * The three tab fragments are created once with the activity and reused; switchFragment adds
     * each one at most once.
     */
    private FindFragment findFragment = FindFragment.newInstance();
    private GoldCoinsFragment goldCoinsFragment = new GoldCoinsFragment();
    private MineFragment mineFragment = new MineFragment();
    @BindView(R.id.mRadBtnMineReview)
    RadioButton mRadBtnMineReview;
    @BindView(R.id.radBtnMine)
    RadioButton radBtnMine;
    private CommonApi commonApi;
    private CoinDoubleDialog coinDoubleDialog;//弹框:宝箱Dialog
    private KickOutDialog kickOutDialog;//弹框:被踢下线Dialog
    private NotificationGuideDialog notificationGuideDialog;//弹框:通知开启提醒Dialog
    private PrivacyDialog privacyDialog;// 弹框:隐私协议Dialog
    private AppUpdateDialog updateDialog;//APP升级

    private RewardAdHelper rewardAdHelper;//广告
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 means the first
     * press always falls outside the 2-second window.
     */
    private long lastBackPressTime = 0;

    /**
     * 版本升级
     */
    private void requestVersionUpdate() {
        // Sends a fixed version code, version name and channel; the server's reply decides whether
        // an update dialog appears.
        Map<String, Object> map = new HashMap<>();
        map.put("versionCode", String.valueOf(5));//版本号
        map.put("versionName", "1.0.5");//版本名称
        map.put("channelId", "HW");//渠道ID
        commonApi.checkVersionUpdate(map, new HttpCallback<>(MainActivity.this, new RequestCallback<VersionUpdateBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the disposable to addSubscription so this request is tracked with the
                // activity's other subscriptions.
                addSubscription(disposable);

            }

            @Override
            public void onSuccess(int code, VersionUpdateBean data, String msg) {
                // Each branch ends in checkNotificationStatus. It runs directly when there is no
                // new version or noticeFlag is not 1, or after the update dialog is dismissed, so
                // the start-up chain continues whichever way this goes.
                if (data.isNewVersion()){//是否有新版本 true:是
                    if (data.getNoticeFlag()==1) {//是否弹框 1:是
                        final String apkUrl = data.getUrl();
                        String content = data.getContent();
                        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                        updateDialog = new AppUpdateDialog(MainActivity.this, data.getForceUpdate(), content, apkUrl, rxPermissions);
                        updateDialog.setListener(new AppUpdateDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // The chain continues only once the user closes the update dialog,
                                // so the notification prompt does not open over it.
                                checkNotificationStatus();
                            }
                        });
                        updateDialog.show();
                    }else {
                        checkNotificationStatus();
                    }
                }else{
                    checkNotificationStatus();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed check does not stop start-up; the chain carries on as if no update
                // existed.
                checkNotificationStatus();
            }
        }));
    }

    /**
     * 检查通知权限是否开启
     */
    private void checkNotificationStatus() {
        // When the user has blocked this app's notifications, the guide dialog is shown and
        // showSignTip follows only through its onEnable callback; otherwise the sign tip is
        // evaluated at once.
        NotificationManagerCompat notification = NotificationManagerCompat.from(MainActivity.this);
        boolean isOpened = notification.areNotificationsEnabled();
        if (!isOpened) {
            notificationGuideDialog.show();
        } else {
            showSignTip();
        }
    }

    /**
     * 显示签到提示（二选一）：ShowTipType 1:宝箱 2:签到领金币
     */
    private void showSignTip() {
        // Needs a saved config and AppStore.isHidden returning true; if either is missing it
        // returns silently. The config is saved by fetchConfig, whose success calls this method
        // again.
        ConfigBean configBean = AppStore.getConfig(MainActivity.this);
        if (configBean == null || !AppStore.isHidden(MainActivity.this)) {
            return;
        }
        // ShowTipType 1 opens the treasure-box dialog and 2 the sign-in reward ad; any other value
        // shows nothing.
        if (configBean.getShowTipType() == 1) {//宝箱
            coinDoubleDialog.show();
        } else if (configBean.getShowTipType() == 2) {//签到免费领金币
            // Example: signCoinNumber 50 gives "欢迎回来，签到即可获得50金币 ", with the trailing space kept.
            String topContent = "欢迎回来，签到即可获得" + configBean.getSignCoinNumber() + "金币 ";
            // Passes the config's sign id and the user's current coin count, so getCoinInfo must
            // not be null when ShowTipType is 2.
            rewardAdHelper.showRewardDialog("userSign", 0, configBean.getSignId(), 0,
                    topContent, "看完30秒福利视频即签到成功", "签到领金币", configBean.getCoinInfo().getMyCoinNumber(),
                    "YOUR_SIGN_AD_SLOT_ID", "YOUR_SIGN_AD_SLOT_ID_2");
        }
    }

    /**
     * 获取配置
     */
    private void fetchConfig() {
        // Sends an empty parameter map; on success the returned config replaces the stored one and
        // the sign tip is re-evaluated against it.
        HashMap<String, Object> params = new HashMap<>();
        commonApi.getConfig(params, new HttpCallback<>(new RequestCallback<ConfigBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);

            }

            @Override
            public void onSuccess(int code, ConfigBean data, String msg) {
                AppStore.saveConfig(MainActivity.this, data);
                showSignTip();
            }


            @Override
            public void onError(int code, String msg) {
                // There is no retry; whatever config was stored before stays in use.
                ToastUtil.showToast("获取配置信息失败，建议您重新启动APP");
            }

        }));

    }

    /**
     * Hides currentFragment, then either adds the target into R.id.ll_main tagged with its class
     * name or shows it if it is already added. Fragments therefore keep their state instead of
     * being recreated. Switching to the fragment already current hides and re-shows it in one
     * transaction.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!fragment.isAdded()) {
            ft.hide(currentFragment).add(R.id.ll_main, fragment, fragment.getClass().getName()).commit();
        } else {
            ft.hide(currentFragment).show(fragment).commit();
        }
        // Set right after commit, which runs asynchronously, so the next call hides the fragment
        // just requested even if this transaction has not executed yet.
        currentFragment = fragment;
    }

    /**
     * 已登录时上传推送的deviceToken
     */
    private void uploadDeviceToken(String deviceToken) {
        // Tokens are sent only for logged-in users, so guests skip the request; upload errors are
        // ignored.
        if (!AppStore.isLoggedIn(MainActivity.this)) {
            return;
        }
        Logger.d("MApplicationUmeng", "开始掉接口：  ");
        Map<String, Object> params = new HashMap<>();
        params.put("device_token", deviceToken);
        commonApi.uploadDeviceToken(params, new HttpCallback<>(new RequestCallback<Object>() {
            @Override
            public void onSuccess(int code, Object data, String msg) {
                Logger.d("MApplicationUmeng", "成功 ");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onError(int code, String msg) {
            }
        }));
    }

    @Override
    public void showGoldCoinsTab() {
        // The gold button is checked here so the tab bar matches the fragment; setChecked does not
        // fire the click binding, which is why the switch is done explicitly.
        radBtnGold.setChecked(true);
        switchFragment(goldCoinsFragment);
    }

    /**
     * Sets up the analytics and push SDK, installs the notification click handler, requests a
     * device token and registers the vendor push channels. It is reached only after privacy
     * consent, from initData or the agree button.
     */
    public void initPushSdk() {
        UMConfigure.setLogEnabled(false);
        // Channel "HW" matches the one sent in requestVersionUpdate.
        UMConfigure.init(MApplication.getContext(), "YOUR_UMENG_APP_KEY", "HW", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPush = PushAgent.getInstance(MApplication.getContext());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
            }

            // Left empty, so custom-action notifications do nothing here, while the other three
            // handlers defer to the SDK's default behaviour.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
            }
        };
        mPush.setNotificationClickHandler(notificationClickHandler);
        // On success the token goes to uploadDeviceToken, which drops it for guests; registration
        // failure is ignored.
        mPush.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Logger.d("MApplicationUmeng", "注册成功：deviceToken：-------->  " + deviceToken);
                uploadDeviceToken(deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {

            }
        });
        // Each vendor channel is registered with the application context, not this activity.
        MiPushRegistar.register(MApplication.getContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        OppoRegister.register(MApplication.getContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        HuaWeiRegister.register(MApplication.getContext());
        VivoRegister.register(MApplication.getContext());
    }

    @Override
    public void initData() {
        //首次打开先显示隐私协议，否则检查版本更新；推送在同意隐私协议后才初始化
        if (AppStore.isFirstOpen(MainActivity.this)) {
            privacyDialog.show(getSupportFragmentManager(), "first");
        } else {
            requestVersionUpdate();
            initPushSdk();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // isHidden picks the tab bar. True shows mRadioGroupMain with radBtnMain checked; false
        // shows mRadioGroupReview with mRadBtnMainReview checked. The other bar is hidden.
        if (AppStore.isHidden(MainActivity.this)) {
            radBtnMain.setChecked(true);
            mRadioGroupMain.setVisibility(View.VISIBLE);
            mRadioGroupReview.setVisibility(View.GONE);
        } else {
            mRadBtnMainReview.setChecked(true);
            mRadioGroupMain.setVisibility(View.GONE);
            mRadioGroupReview.setVisibility(View.VISIBLE);
        }
        // The find fragment is shown first, so it is currentFragment until a tab switch.
        switchFragment(findFragment);
        findFragment.setTabListener(this);
        // rewardAdHelper and commonApi must exist before initData's requests or showSignTip run.
        rewardAdHelper = new RewardAdHelper(MainActivity.this);
        commonApi = new CommonApi();
        // Bus key "7" moves to the gold tab; the observer is tied to this activity's lifecycle.
        LiveEventBus
                .get()
                .with("7", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        radBtnGold.setChecked(true);
                        switchFragment(goldCoinsFragment);

                    }
                });

        //通知开启提醒
        notificationGuideDialog = new NotificationGuideDialog(MainActivity.this);
        // onEnable is the guide dialog's only route on to showSignTip.
        notificationGuideDialog.setListener(new NotificationGuideDialog.Listener() {
            @Override
            public void onEnable() {
                showSignTip();
            }
        });
        //被踢下线
        kickOutDialog = new KickOutDialog(MainActivity.this);
        kickOutDialog.setMessage("您的账号已在其他设备登录，如非本人操作，请及时关注账号安全风险.");
        kickOutDialog.setCancelable(false);

        // Bus key "5" refetches the config, whose success re-runs showSignTip.
        LiveEventBus
                .get()
                .with("5", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        fetchConfig();

                    }
                });

        //隐私协议
        privacyDialog = new PrivacyDialog(R.layout.dialog_app_privacy, new PrivacyDialog.ViewBinder() {
            @Override
            public void ChildView(View view) {
                TextView txtContent = view.findViewById(R.id.txt_privacy_content);
                String content = getResources().getString(R.string.privacy_dialog_content);
                // The two bracketed agreement titles and the primary colour are passed so
                // AgreementSpanUtil can mark them inside the content text.
                AgreementSpanUtil.setSpan(MainActivity.this, content, txtContent, "《用户协议》", "《隐私政策》", getResources().getColor(R.color.colorPrimary));
                view.findViewById(R.id.txt_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing records that the first open is over, so later starts skip this
                        // dialog, then starts the same chain initData runs on those later starts.
                        privacyDialog.dismiss();
                        AppStore.markNotFirstOpen(MainActivity.this);
                        requestVersionUpdate();
                        initPushSdk();
                    }
                });
                //不同意
                view.findViewById(R.id.txt_not_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Declining exits the app, so push is never initialised without consent.
                        AppManager.getInstance().exitApp();
                    }
                });
            }
        });
        coinDoubleDialog = new CoinDoubleDialog(MainActivity.this);
        coinDoubleDialog.setCallback(new CoinDoubleDialog.Callback() {
            @Override
            public void onResult(String type, Object data) {
                // Only the "getCoinSuccess" result opens the coin ad, and its data must then be a
                // GoldDoubleBean or the cast fails.
                if (type.equals("getCoinSuccess")) {
                    GoldDoubleBean goldDoubleBean = (GoldDoubleBean) data;
                    rewardAdHelper.showCoinAd(AppConstants.GOLD_DOUBLE_TYPE, 0, 0,
                            goldDoubleBean.getTopContent(), goldDoubleBean.getMyCoinNumber(), "YOUR_COIN_AD_SLOT_ID");
                }
            }
        });


    }


    /**
     * Empty, so the inherited back handling does not run; exiting on back is handled in onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // updateDialog is null until an update dialog has been built, so results are forwarded
        // only after that.
        super.onActivityResult(requestCode, resultCode, data);
        if (updateDialog != null) {
            updateDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving full-screen video takes priority and consumes the key.
        if (GSYVideoManager.backFromWindowFull(this))
            return true;
        //返回键：两秒内连按两次退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Example: the last hint was at 10,000 ms. A press at 11,500 is 1,500 ms later, within
            // 2,000, so the app exits. A press at 12,500 is 2,500 ms later, so the hint shows
            // again and the timer restarts.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtil.showToast(MainActivity.this, getResources().getString(R.string.presstwice));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().exitApp();
                System.exit(0);
            }
            return true;
        }
        // Other keys, and auto-repeated back events from holding the key, get the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both bars share this handler: the main and review buttons for the same tab open the same
     * fragment, and the gold button has no review counterpart.
     */
    @OnClick({R.id.radBtnGold, R.id.radBtnMain, R.id.mRadBtnMainReview, R.id.radBtnMine, R.id.mRadBtnMineReview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radBtnGold:
                switchFragment(goldCoinsFragment);
                break;
            case R.id.radBtnMain:
            case R.id.mRadBtnMainReview:
                switchFragment(findFragment);
                break;
            case R.id.radBtnMine:
            case R.id.mRadBtnMineReview:
                switchFragment(mineFragment);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(BaseEventBean eventBus) {
        // Code 8 shows the kicked-out dialog and switches the stored login to guest. Code 4
        // returns to the find tab, checking the main button of whichever bar initView made
        // visible. Other codes are ignored.
        switch (eventBus.getCode()) {
            case 8://被踢下线
                kickOutDialog.show();
                AppStore.loginAsGuest(MainActivity.this);
                break;
            case 4:
                (AppStore.isHidden(MainActivity.this) ? radBtnMain : mRadBtnMainReview).setChecked(true);
                switchFragment(findFragment);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen sends its requests through commonApi directly.
        return null;
    }
}
