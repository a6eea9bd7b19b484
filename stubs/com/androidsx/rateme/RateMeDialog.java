/*
 * Builder collects the package name, the app name and every int setting in one Bundle, and hands
 * that Bundle to a new dialog as its arguments. Each time it runs, onCreateView builds the whole
 * view in code from those arguments: a header with the icon and a close control that dismisses,
 * then the name, a whole-star rating bar out of five and the rate button. A setter that is never
 * called leaves its key absent, so Bundle.getInt gives 0 for it: a transparent colour, or zero
 * stars.
 */
package com.androidsx.rateme;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * A small working replacement for the rate-me library's RateMeDialog, which no registry here
 * serves. It shows the app icon, the app name, a rating bar and a rate button in the colours its
 * Builder is given; the rate button opens the app's store page and closes the dialog.
 */
public class RateMeDialog extends DialogFragment {
    private static final String PACKAGE_NAME = "packageName";
    private static final String APP_NAME = "appName";
    private static final String ICON = "icon";
    private static final String STARS = "stars";
    private static final String HEADER_BACKGROUND = "headerBackground";
    private static final String ICON_CLOSE = "iconClose";
    private static final String BODY_BACKGROUND = "bodyBackground";
    private static final String BODY_TEXT = "bodyText";
    private static final String RATE_BACKGROUND = "rateBackground";
    private static final String RATE_PRESSED_BACKGROUND = "ratePressedBackground";
    private static final String RATE_TEXT = "rateText";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        Context context = inflater.getContext();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout header = new FrameLayout(context);
        header.setBackgroundColor(args.getInt(HEADER_BACKGROUND));
        ImageView icon = new ImageView(context);
        icon.setImageResource(args.getInt(ICON));
        header.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(args.getInt(ICON_CLOSE));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setBackgroundColor(args.getInt(BODY_BACKGROUND));
        TextView name = new TextView(context);
        name.setText(args.getString(APP_NAME));
        name.setTextColor(args.getInt(BODY_TEXT));
        body.addView(name);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setRating(args.getInt(STARS));
        body.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button rate = new Button(context);
        rate.setText("Rate");
        rate.setTextColor(args.getInt(RATE_TEXT));
        StateListDrawable rateBackground = new StateListDrawable();
        rateBackground.addState(new int[] {android.R.attr.state_pressed},
                new ColorDrawable(args.getInt(RATE_PRESSED_BACKGROUND)));
        rateBackground.addState(new int[0], new ColorDrawable(args.getInt(RATE_BACKGROUND)));
        rate.setBackground(rateBackground);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + args.getString(PACKAGE_NAME))));
                } catch (ActivityNotFoundException e) {
                    // No store app: the dialog still closes.
                }
                dismiss();
            }
        });
        body.addView(rate);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(body);
        return root;
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString(PACKAGE_NAME, packageName);
            args.putString(APP_NAME, appName);
        }

        public Builder showAppIcon(int iconResId) {
            return with(ICON, iconResId);
        }

        public Builder setDefaultNumberOfStars(int stars) {
            return with(STARS, stars);
        }

        public Builder setHeaderBackgroundColor(int color) {
            return with(HEADER_BACKGROUND, color);
        }

        public Builder setIconCloseColorFilter(int color) {
            return with(ICON_CLOSE, color);
        }

        public Builder setBodyBackgroundColor(int color) {
            return with(BODY_BACKGROUND, color);
        }

        public Builder setBodyTextColor(int color) {
            return with(BODY_TEXT, color);
        }

        public Builder setRateButtonBackgroundColor(int color) {
            return with(RATE_BACKGROUND, color);
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            return with(RATE_PRESSED_BACKGROUND, color);
        }

        public Builder setRateButtonTextColor(int color) {
            return with(RATE_TEXT, color);
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }

        private Builder with(String key, int value) {
            args.putInt(key, value);
            return this;
        }
    }
}
