/*
 * Gathers UI helpers: toasts, hiding the keyboard, input checks, dp conversion, and intents for
 * dialing, maps, a website and email. The working code lives in UiActions behind the ACTIONS
 * instance; the static methods, Validator and Companion only forward to it. A single static field
 * holds the last toast, so each new toast cancels and replaces the one before.
 */
package com.talvotix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.talvotix.R;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public class UiUtils {
    public static final UiActions ACTIONS = new UiActions();
    public static final Companion Companion = new Companion();
    private static Toast currentToast;

    public static final class UiActions {

        /**
         * Reads the one static toast field that every entry point shares.
         */
        public final Toast getToast() {
            return UiUtils.getToast();
        }

        private UiActions() {
        }

        public final void setToast(Toast toast) {
            UiUtils.setToast(toast);
        }

        public final void logDebug(String tag, String message) {
            CharSequence sequence = message;
            // Logging is switched off; the message is only checked.
            if (!TextUtils.isEmpty(sequence)) {
                TextUtils.isEmpty(sequence);
            }
        }

        public final void printLog(String tag, String message) {
            logDebug(tag, message);
        }

        public final boolean isValidEmail(CharSequence email) {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }

        public final boolean isValidPhone(String phone) {
            Pattern pattern = Patterns.PHONE;
            CharSequence sequence = phone;
            // Both checks must pass: the platform PHONE pattern and exactly ten characters after
            // trimming. For example, "9876543210" passes, while "+91 9876543210" fails on its
            // length of 14.
            return pattern.matcher(sequence).matches() && StringsKt.trim(sequence).toString().length() == 10;
        }

        public final int getLogoResId() {
            // API 21 and later use the white drawable icon; older devices fall back to the
            // launcher mipmap.
            return Build.VERSION.SDK_INT >= 21 ? R.drawable.ic_white_sp_icon : R.mipmap.ic_launcher;
        }

        @SuppressLint({"WrongConstant"})
        public final void showToast(View view, String message) {
            hideKeyboard(view);
            // For an empty message the keyboard is still hidden, but no toast appears.
            if (!message.equals("")) {
                Toast toast = getToast();
                if (toast != null) {
                    // The previous toast is cancelled first, so at most one toast from this class
                    // is on screen.
                    toast.cancel();
                }
                setToast(Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG));
                Toast newToast = getToast();
                if (newToast != null) {
                    newToast.show();
                }
            }
        }

        public final void hideKeyboard(View view) {
            // "input_method" is the name of the input method service; flag 0 hides the keyboard
            // unconditionally.
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        public final void dialPhone(Context context, String phoneNo) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNo));
            context.startActivity(intent);
        }

        public final void openMap(Context context, String lat, String lon, String projectName) {
            // The text in parentheses after loc:lat,lon becomes the pin label. setPackage limits
            // the intent to the Google Maps app, so startActivity throws ActivityNotFoundException
            // when that app is not installed.
            Uri mapUri = Uri.parse("http://maps.google.com/maps?q=loc:" + lat + "," + lon + " (" + projectName + ")");
            Intent intent = new Intent("android.intent.action.VIEW", mapUri);
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        }

        public final void openWebsite(Context context) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://portal.example/"));
            context.startActivity(intent);
        }

        public final void sendEmail(Activity activity, String recipient, String subject, String msg) {
            try {
                // Subject and body are percent-encoded so that spaces or & in them do not break
                // the mailto query, while the recipient is inserted as given. For example, a
                // subject of "Hi there" becomes subject=Hi%20there.
                Intent intent = new Intent("android.intent.action.SENDTO");
                StringBuilder sb = new StringBuilder();
                sb.append("mailto:");
                sb.append(recipient);
                sb.append("?subject=");
                sb.append(Uri.encode(subject));
                sb.append("&body=");
                sb.append(Uri.encode(msg));
                intent.setData(Uri.parse(sb.toString()));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                View contentView = activity.findViewById(android.R.id.content);
                showToast(contentView, "E-Mail not configured");
            }
        }

        @SuppressLint({"WrongConstant"})
        public final void showSnackbar(Activity activity, View view, String message, String button) {
            hideKeyboard(view);
            Toast toast = getToast();
            if (toast != null) {
                toast.cancel();
            }
            setToast(Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG));
            Toast newToast = getToast();
            if (newToast != null) {
                newToast.show();
            }
        }

        public final int dpToPx(Context context, int dp) {
            Resources resources = context.getResources();
            // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density
            // 1.5 gives 4.5 + 0.5 = 5.
            return (int) ((dp * resources.getDisplayMetrics().density) + 0.5f);
        }
    }

    public static final Toast getToast() {
        return currentToast;
    }

    public static final void setToast(Toast toast) {
        currentToast = toast;
    }

    public static void showSnackbar(Activity activity, View view, String message, String button) {
        ACTIONS.showSnackbar(activity, view, message, button);
    }

    public static void logDebug(String tag, String message) {
        ACTIONS.logDebug(tag, message);
    }

    public static void hideKeyboard(View view) {
        ACTIONS.hideKeyboard(view);
    }

    public static final class Validator {
        public static boolean isValid(CharSequence email) {
            return ACTIONS.isValidEmail(email);
        }

        public static boolean isValid(String phone) {
            return ACTIONS.isValidPhone(phone);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void logDebug(String tag, String message) {
            ACTIONS.logDebug(tag, message);
        }

        public final void showSnackbar(Activity activity, View view, String message, String button) {
            ACTIONS.showSnackbar(activity, view, message, button);
        }
    }
}
