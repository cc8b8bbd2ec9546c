/*
 * Adapter that supplies one full-width image for each drawable resource id in thumbs. A position
 * serves as both the array index and the item id, and getItem returns the resource id boxed.
 */
package com.abc.livevideochat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ExtraAdapter extends BaseAdapter {

    Context context;
    int[] thumbs;

    public ExtraAdapter(Context context, int[] thumbs) {
        this.context = context;
        this.thumbs = thumbs;
    }

    @Override
    public int getCount() {
        return thumbs.length;
    }

    @Override
    public Object getItem(int i) {
        return thumbs[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView image = (ImageView) view;
        // Layout params and adjustViewBounds are set only on a new view; a recycled ImageView
        // already has them, so only its image is swapped.
        if (image == null) {
            image = new ImageView(context);
            // Uses AbsListView params because the parent is a list-style view. The image fills the
            // cell's width, and adjustViewBounds lets the height follow the image's aspect ratio.
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
        }
        image.setImageResource(thumbs[i]);
        return image;
    }
}
