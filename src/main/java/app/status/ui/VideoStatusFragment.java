/*
 * Lists saved status videos in a selectable grid and deletes the files the user picks.
 * onCreateView binds the views and starts LoadVideosTask, which reads the videos folder under the
 * public Download directory off the main thread. On the main thread it then builds a
 * StatusGridAdapter over mediaItems. Selection changes come back through onSelectionChanged. The
 * select-all box and the confirmation dialog change the selected flags, selectedItems and
 * mediaItems themselves before asking the adapter to redraw. mediaItems starts null and is only
 * assigned once the folder exists, so the grid gets an adapter only after a listing has been made.
 */
package app.status.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldevex.whatsweb.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.status.adapter.StatusGridAdapter;
import app.status.adapter.StatusGridAdapter.SelectionListener;
import app.status.model.StatusItem;

public class VideoStatusFragment extends Fragment implements SelectionListener {

    /**
     * Built only from a non-null list; the result, delete and select-all handlers call it without
     * a check.
     */
    StatusGridAdapter adapter;
    /**
     * Stays null until the videos folder is first found; while it is null, updateUi shows the
     * empty-state layout.
     */
    ArrayList<StatusItem> mediaItems = null;
    /**
     * Items whose selected flag is set; rebuilt on every selection change and emptied after a
     * delete.
     */
    ArrayList<StatusItem> selectedItems = new ArrayList<>();
    RelativeLayout loaderLayout;
    RelativeLayout emptyLayout;
    /**
     * A reload happens only when both codes in onActivityResult equal this value.
     */
    int requestCode = 10;
    LinearLayout actionLayout;
    CheckBox selectAllCheckBox;
    GridView gridView;


    /**
     * Reads <external storage>/Download/<app name>/Videos into StatusItems, newest first. It runs
     * off the main thread from the task, but on the main thread from onActivityResult. Exceptions
     * are printed and leave mediaItems partly filled.
     */
    public void loadMedia() {
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getResources().getString(R.string.app_name) + "/Videos");
            if (file.isDirectory()) {
                // The list is replaced only when the folder exists, so a missing folder keeps the
                // earlier list, or null on the first load.
                mediaItems = new ArrayList<>();
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    // Descending last-modified order puts the most recently changed file at the
                    // top of the grid.
                    Arrays.sort(listFiles, NewestFirstFileComparator.NEWEST_FIRST);
                    for (File fileTobeAdded : listFiles) {
                        mediaItems.add(new StatusItem(fileTobeAdded.getAbsolutePath()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onPreExecute runs at once on the calling thread, so loaderLayout has to be bound before this
     * call.
     */
    public void startLoading() {
        new LoadVideosTask().execute(new Void[0]);
    }

    /**
     * onPreExecute shows the loader, doInBackground fills mediaItems, and onPostExecute schedules
     * updateUi on the main looper.
     */
    class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        LoadVideosTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            loadMedia();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The zero-delay post defers updateUi to a later main-looper turn instead of running
            // it inline.
            new Handler().postDelayed(() -> updateUi(), 0);

        }

        private void updateUi() {
            // No adapter is built while the list is null, so the grid keeps whatever adapter it
            // already had.
            if (mediaItems != null) {
                adapter = new StatusGridAdapter(VideoStatusFragment.this, mediaItems, VideoStatusFragment.this);
                gridView.setAdapter(adapter);
            }

            loaderLayout.setVisibility(View.GONE);
            // A null list and an empty list both show the empty-state layout.
            if (mediaItems == null || mediaItems.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every return clears the adapter's selection. Only request and result codes that are both 10
     * also reload synchronously, replace the adapter when a list exists, and reset the action bar
     * and select-all box.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.clearSelection();
        if (requestCode == this.requestCode && resultCode == this.requestCode) {
            adapter.notifyDataSetChanged();
            loadMedia();
            if (mediaItems != null) {
                adapter = new StatusGridAdapter(VideoStatusFragment.this, mediaItems, VideoStatusFragment.this);
                gridView.setAdapter(adapter);
            }
            actionLayout.setVisibility(View.GONE);
            selectAllCheckBox.setChecked(false);


        }
    }

    @Override
    public void onSelectionChanged(View view, List<StatusItem> list) {
        selectedItems.clear();
        for (StatusItem next : list) {
            if (next.isSelected()) {
                selectedItems.add(next);
            }
        }
        // Ticks select-all only when every loaded video is selected. For example, 4 of 4 ticks it
        // and 1 of 4 clears it.
        selectAllCheckBox.setChecked(selectedItems.size() == mediaItems.size());
        if (!selectedItems.isEmpty()) {
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            // Cleared explicitly, because an empty list also has size 0 and would otherwise leave
            // the box ticked.
            selectAllCheckBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The yes label runs deleteSelected from the negative button; the no label on the positive
     * button only dismisses.
     */
    private void onDeleteClicked(View view) {
        if (!selectedItems.isEmpty()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(getResources().getString(R.string.delete_alert)).setCancelable(true)
                    .setNegativeButton(getResources().getString(R.string.yes), (dialogInterface, i) -> deleteSelected(dialogInterface, i))
                    .setPositiveButton(getResources().getString(R.string.no), (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                    .create().show();

        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Deletes each selected file, removes the deleted ones from mediaItems, redraws, and shows one
     * summary toast.
     */
    private void deleteSelected(DialogInterface dialog, int which) {
        // -1: nothing processed, 1: all deleted so far, 0: a deletion failed
        short outcome = -1;
        List<StatusItem> deletedItems = new ArrayList<>();
        for (StatusItem next : selectedItems) {
            File file = new File(next.getPath());
            // A single failure pins outcome at 0 for the rest of the loop. For example, fail, then
            // succeed, still ends at 0 and shows the error toast.
            if (file.exists() && file.delete()) {
                deletedItems.add(next);
                if (outcome != 0) {
                    outcome = 1;
                } else {
                    continue;
                }
            } else {
                outcome = 0;
            }
        }
        selectedItems.clear();
        // Only files that were really deleted leave the grid; ones that failed stay listed.
        Iterator<StatusItem> it = deletedItems.iterator();
        while (it.hasNext()) {
            mediaItems.remove(it.next());
        }
        adapter.notifyDataSetChanged();
        if (outcome == 0) {
            Toast.makeText(getContext(), getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
        } else if (outcome == 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
        }
        actionLayout.setVisibility(View.GONE);
        selectAllCheckBox.setChecked(false);
    }

    /**
     * Reacts only to presses by the user, so the setChecked calls made elsewhere in this class are
     * ignored here.
     */
    private void onSelectAllChanged(CompoundButton compoundButton, boolean selectAll) {
        // select everything when checked or when any item is still unselected
        boolean selectEverything = selectAll;
        if (compoundButton.isPressed()) {
            selectedItems.clear();
            for (int i = 0; i < mediaItems.size(); i++) {
                if (!mediaItems.get(i).selected) {
                    selectEverything = true;
                    break;
                }
            }
            // Example: with 3 videos, 1 of them unselected, and the box unchecked, all 3 become
            // selected. With all 3 already selected and the box unchecked, all 3 are deselected.
            if (selectEverything) {
                for (int j = 0; j < mediaItems.size(); j++) {
                    mediaItems.get(j).selected = true;
                    selectedItems.add(mediaItems.get(j));
                }
                selectAllCheckBox.setChecked(true);
                actionLayout.setVisibility(View.VISIBLE);
            } else {
                for (int j = 0; j < mediaItems.size(); j++) {
                    mediaItems.get(j).selected = false;
                }
                actionLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.status_my_status_fragment, viewGroup, false);
        loaderLayout = inflate.findViewById(R.id.loaderLay);
        emptyLayout = inflate.findViewById(R.id.emptyLay);
        gridView = inflate.findViewById(R.id.videoGrid);
        // Loading starts once the loader, empty-state layout and grid are bound; updateUi later
        // uses them on the main looper.
        startLoading();
        actionLayout = inflate.findViewById(R.id.actionLay);
        LinearLayout videoDeleteButton = inflate.findViewById(R.id.deleteIV);
        videoDeleteButton.setOnClickListener(view -> onDeleteClicked(view));
        selectAllCheckBox = inflate.findViewById(R.id.selectAll);
        selectAllCheckBox.setOnCheckedChangeListener((compoundButton, z) -> onSelectAllChanged(compoundButton, z));
        return inflate;
    }
}
