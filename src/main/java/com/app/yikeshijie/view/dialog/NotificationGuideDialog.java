package com.app.yikeshijie.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.app.yikeshijie.R;

/** Asks the user to turn notifications on, in the system's settings. */
public class NotificationGuideDialog extends Dialog {
    private Listener listener;

    public NotificationGuideDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_notification_guide);
        findViewById(R.id.tv_open).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            context.startActivity(intent);
            dismiss();
            if (listener != null) {
                listener.onEnable();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onEnable();
    }
}
