/*
 * Keeps app-wide settings in preferences through SpUtil: the server config as JSON under
 * "config_info", a first-open flag, the user token and id, and a login flag. Config readers parse
 * the stored JSON again on each call and fall back to fixed defaults until saveConfig has stored
 * something. saveLoginState and loginAsGuest write the credentials first and then notify
 * listeners, so listeners can read the new values.
 */
package com.app.yikeshijie.util;

import android.content.Context;
import android.net.Uri;

import com.app.yikeshijie.api2.CommonApi;
import com.app.yikeshijie.base.BaseEventBean;
import com.app.yikeshijie.base.PageJumpUtil;
import com.app.yikeshijie.bean.ConfigBean;
import com.app.yikeshijie.bean.GuessBean;
import com.app.yikeshijie.bean.UserInfoBean;
import com.app.yikeshijie.http.HttpCallback;
import com.app.yikeshijie.http.RequestCallback;
import com.app.yikeshijie.util.account.AccountSync;

import com.google.gson.Gson;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class AppStore {


    /**
     * Returns the inverse of the config's show flag; when the parsed config is null it reports
     * hidden, so content stays hidden until a config has been saved.
     */
    public static boolean isHidden(final Context context){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return !bean.isShow();
        }else {
            return true;
        }
    }

    /**
     * False when no config parses, so ads stay off until saveConfig has run.
     */
    public static boolean isAdShown(final Context context){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return bean.isShowAd();
        }else {
            return false;
        }
    }
    /**
     * Same fallback as isAdShown, but reads the TV ad flag.
     */
    public static boolean isTvAdShown(final Context context){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return bean.isShowTvAD();
        }else {
            return false;
        }
    }

    /**
     * Returns null when nothing parses, so callers must null-check before reading fields.
     */
    public static ConfigBean getConfig(final Context context){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return bean;
        }else {
            return null;
        }
    }

    /**
     * Empty string when no config is stored; otherwise the nested protocol object supplies the
     * URL.
     */
    public static String getCustomerProtocolUrl(final Context context){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return bean.getProtocol().getCustomerProtocol();
        }else {
            return "";
        }
    }
    /**
     * Same as getCustomerProtocolUrl, but returns the private protocol URL.
     */
    public static String getPrivateProtocolUrl(final Context context){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return bean.getProtocol().getPrivateProtocol();
        }else {
            return "";
        }
    }

    /**
     * Builds a share link from the configured base or a built-in base; img and desc go through
     * Uri.encode but videoId does not, e.g. videoId 12 and desc "a b" give
     * "?videoId=12&img=...&desc=a%20b".
     */
    public static String getShareUrl(final Context context,int videoId,String img,String desc){
        ConfigBean bean = JsonUtil.fromJson((String) SpUtil.get(context, "config_info",""),
                ConfigBean.class);
        if (bean!=null){
            return bean.getShareUrl()+"?videoId="+videoId+"&img="+ Uri.encode(img)+"&desc="+Uri.encode(desc);
        }else {
            return "https://share.example/share?videoId="+videoId+"&img="+Uri.encode(img)+"&desc="+Uri.encode(desc);
        }
    }

    /**
     * Stored with Gson under the key the getters read, so any field renamed in ConfigBean changes
     * what later reads return.
     */
    public static void saveConfig(final Context context,ConfigBean configBean){
        SpUtil.put(context, "config_info",new Gson().toJson(configBean));
    }

    /**
     * Defaults to true, so it stays true until markNotFirstOpen writes false.
     */
    public static boolean isFirstOpen(final Context context){
        boolean isFirst = (boolean) SpUtil.get(context,"is_first_open_app",true);
        if (isFirst){
            return true;
        }else {
            return false;
        }
    }
    public static void markNotFirstOpen(final Context context){
        SpUtil.put(context,"is_first_open_app",false);
    }

    public static void saveUserToken(final Context context,String token){
        SpUtil.put(context,"userToken",token);
    }
    public static void saveUserId(final Context context,int id){
        SpUtil.put(context,"userId",id);
    }
    /**
     * Returns 0 when no id has been saved; loadRewardAd passes this value on as the ad user id.
     */
    public static int getUserId(final Context context){
        return (int) SpUtil.get(context, "userId",0);
    }
    /**
     * Reads the "userInfo" key and returns null when that key is empty or does not parse.
     */
    public static UserInfoBean getUserInfo(final Context context){
        UserInfoBean bean =JsonUtil.fromJson((String) SpUtil.get(context,"userInfo",""),
                UserInfoBean.class);
        if (bean!=null){
            return bean;
        }else {
            return null;
        }
    }
    public static String getUserToken(final Context context){
        return (String) SpUtil.get(context,"userToken","");
    }

    /**
     * Defaults to false; in this class only saveLoginState writes true.
     */
    public static boolean isLoggedIn(final Context context){
        return (boolean) SpUtil.get(context,"is_login",false);
    }
    /**
     * Token and id are written before AccountSync.onLogin, the login flag and the broadcasts, so
     * anything reacting to event 1 or channel "5" reads the new credentials.
     */
    public static void saveLoginState(final Context context,String token,int userId){
        saveUserToken(context,token);
        saveUserId(context,userId);
        AccountSync.onLogin(context,userId);
        SpUtil.put(context,"is_login",true);
        EventBusUtil.post(new BaseEventBean<>(1));
        LiveEventBus.get().with("5").setValue("");
    }


    /**
     * 游客登录
     */
    public static void loginAsGuest(Context context) {
        // Sends an empty parameter map to guestLogin; the outcome is handled only in the callback
        // below.
        CommonApi api = new CommonApi();
        HttpCallback<GuessBean> callback = new HttpCallback<GuessBean>(new RequestCallback<GuessBean>() {


            // The Disposable is not kept, so this request cannot be cancelled from here.
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(int code, GuessBean data, String msg) {
               //标记登录状态
            saveUserToken(context,data.getToken());
            saveUserId(context,data.getCustomer_id());
            // 跳转登录
            PageJumpUtil.LoginInWxActivity();
            //关闭全部Activity
            AppManager.getInstance().finishAll();
            //广播退出登录
            SpUtil.put(context, "is_login",false);
            EventBusUtil.post(new BaseEventBean<>(7));
            EventBusUtil.post(new BaseEventBean<>(1));
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown as a toast, and no state is changed.
                ToastUtil.showToast(msg);

            }
        });
        api.guestLogin(new HashMap<>(), callback);
    }

}
