// Stand-in for the image-loading library's Glide entry point: loads a drawable resource into an
// ImageView, which scales it itself (override's size is not needed for that).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class Glide {
    private final Context context;
    private int resId;

    private Glide(Context context) { this.context = context; }

    public static Glide with(Context context) { return new Glide(context); }

    public Glide load(int resId) { this.resId = resId; return this; }

    public Glide override(int width, int height) { return this; }

    /**
     * Loads at once here; Glide loads asynchronously.
     */
    public void into(ImageView view) { view.setImageDrawable(context.getDrawable(resId)); }
}
