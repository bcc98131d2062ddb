/*
 * Shows a non-cancelable consent dialog through showPrivacy, which skips it once agreement is
 * stored in the privacy preferences. Agree stores that, then closes the dialog and calls
 * onPositiveClick. Disagree stores nothing, then closes the dialog and calls onNegtiveClick, so
 * the dialog returns on the next showPrivacy.
 */
package com.brilanex.chinese.csix.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.brilanex.chinese.csix.R;

/**
 * The consent dialog of the first start. Agreeing is stored, so it shows only until then.
 */
public class PrivacyDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private final OnClickBottomListener listener;

    private PrivacyDialog(Context context, OnClickBottomListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Shows the dialog unless consent is stored; true when it showed it. */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        if (prefs(activity).getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, listener).show();
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back and touches outside cannot close it, so only one of the two buttons dismisses it.
        setCancelable(false);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The flag is saved before the callback runs, so the callback already sees agreement
            // recorded; apply writes it to disk in the background.
            prefs(getContext()).edit().putBoolean(KEY_AGREED, true).apply();
            dismiss();
            listener.onPositiveClick();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onNegtiveClick();
        });
    }
}
