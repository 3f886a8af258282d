package com.app.yikeshijie.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.app.yikeshijie.R;

/** Tells the user the account was logged in elsewhere. */
public class KickOutDialog extends Dialog {
    private final TextView message;

    public KickOutDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_kick_out);
        message = findViewById(R.id.tv_message);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
