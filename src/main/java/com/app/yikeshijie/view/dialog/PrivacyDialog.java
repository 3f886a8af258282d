package com.app.yikeshijie.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog of the given layout; the binder wires its views once they are inflated.
 */
public class PrivacyDialog extends DialogFragment {
    private final int layoutId;
    private final ViewBinder binder;

    public PrivacyDialog(int layoutId, ViewBinder binder) {
        this.layoutId = layoutId;
        this.binder = binder;
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        binder.ChildView(view);
        return view;
    }

    public interface ViewBinder {
        void ChildView(View view);
    }
}
