/*
 * Text helpers around the app's agreement links. The two-protocol setSpan turns the first
 * occurrence of each name into a coloured link, and each link opens its AppStore URL in
 * PushH5WebActivity through openWebPage. The four-argument setSpan only colours one word, and
 * copyText puts text on the clipboard. openWebPage is also called directly by screens such as
 * SettingActivity.
 */
package com.app.yikeshijie.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.yikeshijie.R;
import com.app.yikeshijie.mvp.ui.activity.PushH5WebActivity;

public class AgreementSpanUtil {

    /**
     * Makes the two protocol names in content links to AppStore's user agreement and privacy policy.
     */
    public static void setSpan(Context context, String content, TextView textView, String userProtocol,
                               String privacyProtocol, int color) {
        SpannableString span = new SpannableString(content);
        // The URLs are read when the span is built and captured by the link, so a later change in
        // AppStore does not reach this text.
        link(context, span, userProtocol, AppStore.getCustomerProtocolUrl(context), color);
        link(context, span, privacyProtocol, AppStore.getPrivateProtocolUrl(context), color);
        textView.setText(span);
        // Without LinkMovementMethod, the ClickableSpans would be drawn but would not react to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(Context context, SpannableString span, String word, String url, int color) {
        // Only the first occurrence is linked, e.g. a six-character word at index 10 covers
        // characters 10 to 15; a word that is not found leaves the text unchanged.
        int start = span.toString().indexOf(word);
        if (start < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openWebPage(context, url);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Opens url in the app's web page. */
    public static void openWebPage(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", url);
        // The URL travels as "h5_url" inside a bundle stored under the "PushH5WebActivity" extra
        // key.
        context.startActivity(new Intent(context, PushH5WebActivity.class).putExtra("PushH5WebActivity", bundle));
    }

    /**
     * Shows text with the marked word in the app's colour.
     */
    public static void setSpan(Context context, TextView textView, String text, String marked) {
        SpannableString span = new SpannableString(text);
        // Only the first match is coloured; an absent word leaves the text plain.
        int start = text.indexOf(marked);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                    start, start + marked.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }

    public static void copyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
