package com.app.yikeshijie.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.yikeshijie.R;
import com.app.yikeshijie.util.AgreementSpanUtil;
import com.app.yikeshijie.util.AppStore;
import com.app.yikeshijie.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link to WeChat friends or moments, or copies it. show() also tells the coins just won.
 * The request carries the share's type, and for a video the video's id ("share_video:id"), so
 * that WeChat's answer (wxapi.WXEntryActivity) can tell what was shared.
 */
public class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void showShare(String type, String title, String url, String desc, String img) {
        open(type + ":" + Uri.parse(url).getQueryParameter("videoId"), title, null, url, desc);
    }

    public void show(String type, String topContent, String coins, String money) {
        open(type, topContent, "金币：" + coins + "  余额：" + money, AppStore.getShareUrl(activity, 0, "", ""), topContent);
    }

    private void open(String type, String title, String reward, String url, String desc) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_share);
        ((TextView) dialog.findViewById(R.id.tv_share_title)).setText(title);
        TextView rewardView = dialog.findViewById(R.id.tv_share_reward);
        rewardView.setVisibility(reward == null ? View.GONE : View.VISIBLE);
        rewardView.setText(reward);
        dialog.findViewById(R.id.tv_wechat).setOnClickListener(v -> toWechat(dialog, type, SendMessageToWX.Req.WXSceneSession, title, url, desc));
        dialog.findViewById(R.id.tv_moments).setOnClickListener(v -> toWechat(dialog, type, SendMessageToWX.Req.WXSceneTimeline, title, url, desc));
        dialog.findViewById(R.id.tv_copy_link).setOnClickListener(v -> {
            AgreementSpanUtil.copyText(url, activity);
            ToastUtil.showToast("链接已复制");
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void toWechat(Dialog dialog, String type, int scene, String title, String url, String desc) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = scene;
        req.transaction = type;
        api.sendReq(req);
        dialog.dismiss();
    }
}
