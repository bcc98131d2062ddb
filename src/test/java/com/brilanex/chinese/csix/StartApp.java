/*
 * Runs the whole start as a printed walkthrough rather than a set of assertions. It starts the
 * loopback backend, shows the consent dialog and taps agree, then builds each started activity and
 * dumps its visible text. print and collect walk the view tree depth-first, and open turns a
 * started intent into a running activity. The order is fixed because each screen is started only
 * by the one before it.
 */
package com.brilanex.chinese.csix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilanex.chinese.csix.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The README's start: the backend stand-in on loopback, then the app under Robolectric from its
 * launcher screen through consent and splash to the home screen, printing what each screen shows.
 * Only the host's part is here: the taps a person makes and the wait for the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void print(String screen, View root) {
        StringBuilder shown = new StringBuilder();
        collect(root, shown);
        System.out.println("== " + screen + ":" + shown);
    }

    /**
     * Depth-first: an invisible view hides its whole subtree, and a visible view adds its
     * non-empty text, or else its content description, before its children in order. For example,
     * a visible layout holding a TextView "OK" and a gone ImageView prints just " [OK]".
     */
    private static void collect(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view.getContentDescription() != null) {
            shown.append(" [").append(view.getContentDescription()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; the class is loaded by name, and asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        print(screen.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        try {
            Robolectric.buildActivity(StartActivity.class).setup();
            Dialog consent = ShadowDialog.getLatestDialog();
            print("StartActivity, consent dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.btn_agree).performClick();
            Activity splash = open(Host.awaitStarted());
            // The splash counts as shown only once a view has been added to splash_container.
            Host.runUntil("the splash ad", () -> ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount() > 0);
            System.out.println("== splash ad shown in splash_container");
            // The splash starts the next screen itself; open builds that screen and prints it.
            open(Host.awaitStarted());
        } finally {
            backend.stop();
        }
    }
}
