// Stand-in for the image-loading library's Glide entry point: loads a drawable resource,
// draws it at the requested size and puts the result into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class Glide {
    private final Context context;
    private int resId, width = -1, height = -1;

    private Glide(Context context) { this.context = context; }

    public static Glide with(Context context) { return new Glide(context); }

    public Glide load(int resId) { this.resId = resId; return this; }

    public Glide override(int width, int height) { this.width = width; this.height = height; return this; }

    public void into(ImageView view) {
        Drawable d = context.getDrawable(resId);
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, width, height);
            d.draw(new Canvas(bitmap));
            d = new BitmapDrawable(context.getResources(), bitmap);
        }
        view.setImageDrawable(d);
    }
}
