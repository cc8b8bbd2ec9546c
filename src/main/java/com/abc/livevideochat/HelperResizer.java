/*
 * Scales sizes and margins given for a 1080 by 1920 reference layout to the real screen. It uses
 * the static width and height, which must be set first (SplashActivity.resize does so); while they
 * are zero, every result is 0.
 */
package com.abc.livevideochat;

import android.view.View;
import android.view.ViewGroup;

public class HelperResizer {
    public static int width;
    public static int height;

    public static void setSize(View v, int w, int h, boolean scaleByHeight) {
        // The integer math multiplies before dividing and truncates, so on a 720 px wide screen
        // w(517) is 720*517/1080 = 344.
        v.getLayoutParams().width = w(w);
        // When scaleByHeight is false, the height also uses the width ratio, so the view keeps its
        // reference aspect ratio.
        if (scaleByHeight) {
            v.getLayoutParams().height = h(h);
        } else {
            v.getLayoutParams().height = w(h);
        }
    }

    public static int w(int ww) {
        return (width * ww) / 1080;
    }

    public static int scaleHeight(int hh) {
        return (height * hh) / 1920;
    }
    public static int scaleWidth(int ww) {
        return (width * ww) / 1080;
    }

    public static int h(int hh) {
        return (height * hh) / 1920;
    }

    public static void setMargin(View v, int left, int top, int right, int bottom) {
        // Throws ClassCastException if the view's parent does not supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(scaleWidth(left), scaleHeight(top), scaleWidth(right), scaleHeight(bottom));
    }
}
