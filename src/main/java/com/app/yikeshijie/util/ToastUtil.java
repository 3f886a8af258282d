package com.app.yikeshijie.util;

import android.content.Context;
import android.widget.Toast;

import com.app.yikeshijie.MApplication;

public class ToastUtil {
    public static void showToast(String msg) {
        showToast(MApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
