package com.abc.livevideochat;

import android.view.View;
import android.view.ViewGroup;

public class HelperResizer {
    public static int width;
    public static int height;

    public static void setSize(View v, int w, int h, boolean isHeightMe) {
        v.getLayoutParams().width = w(w);
        if (isHeightMe) {
            v.getLayoutParams().height = h(h);
        } else {
            v.getLayoutParams().height = w(h);
        }
    }

    public static int w(int ww) {
        int childWidth = (width * ww) / 1080;
        return childWidth;
    }

    public static int setHeight(int hh) {
        return (height * hh) / 1920;
    }
    public static int setWidth(int ww) {
        return (width * ww) / 1080;
    }

    public static int h(int hh) {
        int childHeight = 0;
        if (height > 1920) {
            childHeight = (height * hh) / 1920;
        } else if (height < 1920) {
            childHeight = (height * hh) / 1920;
        } else {
            childHeight = (height * hh) / 1920;
        }
        return childHeight;
    }

    public static void setMargin(View v, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMargins(setWidth(left), setHeight(top), setWidth(right), setHeight(bottom));
    }
}
