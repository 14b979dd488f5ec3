/*
 * Fills a grid from a list of StatusItem, whose selected flags are the whole selection state and
 * are changed in place here. getView draws each cell from thumbnail(), which makes a picture once
 * per path and keeps it in the thumbs map, then binds tap and long-press handlers. Every change
 * goes through selectionChanged(), which passes the full list to the listener and then redraws.
 * Playing a video puts its path in SelectedMedia and starts the player for result with code 10.
 */
package app.status.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.StatusSaver.VideoPlayerActivity;

import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.status.model.StatusItem;
import media.SelectedMedia;

/**
 * The status grid: a picture per file (a frame for a video) with a mark on the selected ones.
 * A long press selects an item; while anything is selected a tap toggles an item; otherwise a tap
 * on a video plays it. Each selection change is reported to the listener.
 */
public class StatusGridAdapter extends BaseAdapter {
    public interface SelectionListener {
        void onSelectionChanged(View view, List<StatusItem> items);
    }

    private static final int THUMB_SIZE = 256;
    private final Fragment fragment;
    private final List<StatusItem> items;
    private final SelectionListener listener;
    // pictures already made, by path (null when the file has none)
    private final Map<String, Bitmap> thumbs = new HashMap<>();

    public StatusGridAdapter(Fragment fragment, List<StatusItem> items, SelectionListener listener) {
        this.fragment = fragment;
        this.items = items;
        this.listener = listener;
    }

    public void clearSelection() {
        for (StatusItem item : items) {
            item.selected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StatusItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Grid cells are recycled: an existing view is reused, and every field and listener below
        // is set again so nothing from the earlier item stays.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_grid_item, parent, false);
        }
        StatusItem item = items.get(position);
        Bitmap bitmap = thumbnail(item.getPath());
        ImageView thumb = view.findViewById(R.id.iv_thumb);
        // A path with no picture clears the image, so a reused cell does not keep the previous
        // file's picture.
        thumb.setImageDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
        view.findViewById(R.id.tv_check).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> onTap(v, item));
        // A long press only ever sets the flag and never clears it; clearing is done by a tap or
        // by clearSelection().
        view.setOnLongClickListener(v -> {
            item.selected = true;
            selectionChanged(v);
            return true;
        });
        return view;
    }

    private void onTap(View view, StatusItem item) {
        // Selection mode is not stored: it is on while at least one item is selected, so clearing
        // the last one makes taps play videos again.
        boolean selecting = false;
        for (StatusItem other : items) {
            selecting |= other.selected;
        }
        if (selecting) {
            item.selected = !item.selected;
            selectionChanged(view);
        } else if (isVideo(item.getPath())) {
            SelectedMedia.path = item.getPath();
            // The status fragments clear the selection in onActivityResult for request code 10.
            fragment.startActivityForResult(new Intent(fragment.getActivity(), VideoPlayerActivity.class), 10);
        }
    }

    private void selectionChanged(View view) {
        // The listener gets the whole list rather than the changed item, and is called before the
        // grid redraws.
        listener.onSelectionChanged(view, items);
        notifyDataSetChanged();
    }

    private static boolean isVideo(String path) {
        // The type is guessed from the file name alone, so a video whose extension is unknown or
        // missing is treated as an image.
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/");
    }

    private Bitmap thumbnail(String path) {
        // containsKey is used rather than a null check, so a path whose picture failed and was
        // stored as null is not tried again.
        if (thumbs.containsKey(path)) {
            return thumbs.get(path);
        }
        Bitmap bitmap = null;
        try {
            if (isVideo(path)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    bitmap = retriever.getFrameAtTime();
                } finally {
                    retriever.release();
                }
            } else {
                // read the size first, then decode at the largest halving that still covers THUMB_SIZE
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inSampleSize = 1;
                // For a 1080x1920 image, 1080/2=540 and 1080/4=270 are both at least 256, so the
                // size doubles to 4. Then 1080/8=135 is not, so the loop stops and the image
                // decodes at about 270x480. An image whose shorter side is under 512 keeps 1.
                while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= THUMB_SIZE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
        } catch (Exception e) {
            // Any failure in reading the frame or decoding leaves the picture null, and that null
            // is cached like a success.
            bitmap = null;
        }
        thumbs.put(path, bitmap);
        return bitmap;
    }
}
