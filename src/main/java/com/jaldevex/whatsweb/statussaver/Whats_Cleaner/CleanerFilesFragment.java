/*
 * Shows one storage folder's files for deletion through the storage access framework. The folder
 * is named by a relative path argument, which FolderPaths maps to a saved tree URI. refresh()
 * reads that mapping and either shows the grant layout or lists the folder's files sorted by name,
 * clearing the selection each time. Granting goes requestAccess(), then the system folder picker,
 * then onActivityResult(), which keeps the permission, saves the URI and refreshes. The list
 * adapter, the check boxes and confirmDelete() all share files and selected.
 */
package com.jaldevex.whatsweb.statussaver.Whats_Cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.whatsweb.statussaver.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import utils.FolderPaths;

/**
 * One cleaner folder, given by its relative path (argument "folderPath", "/" written as %2F).
 * Without a grant stored in FolderPaths it offers to pick the folder; with one it lists the
 * folder's files, which the user can select and delete.
 */
public class CleanerFilesFragment extends Fragment {
    static final int REQUEST_TREE = 11;
    String folderPath;
    View grantLay;
    View filesLay;
    TextView emptyView;
    /**
     * The listed files, rebuilt by each refresh(); the adapter reads its rows from here.
     */
    final List<DocumentFile> files = new ArrayList<>();
    /**
     * Files ticked by the user. refresh() empties it, so a pick never outlives a reload of the
     * list.
     */
    final Set<DocumentFile> selected = new HashSet<>();
    final FileAdapter adapter = new FileAdapter();

    public static CleanerFilesFragment newInstance(String folderPath) {
        CleanerFilesFragment fragment = new CleanerFilesFragment();
        Bundle args = new Bundle();
        args.putString("folderPath", folderPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cleaner_fragment_files, container, false);
        // A missing argument becomes an empty path, so the later lookup and the picker's initial
        // location still get a string.
        folderPath = getArguments() == null ? null : getArguments().getString("folderPath");
        if (folderPath == null) {
            folderPath = "";
        }
        grantLay = view.findViewById(R.id.ll_grant);
        filesLay = view.findViewById(R.id.ll_files);
        emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_files);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_grant).setOnClickListener(v -> requestAccess());
        view.findViewById(R.id.btn_delete).setOnClickListener(v -> confirmDelete());
        refresh();
        return view;
    }

    void refresh() {
        String tree = FolderPaths.get(getActivity(), folderPath);
        // Both layouts are switched on the same test, so exactly one of them is visible.
        grantLay.setVisibility(tree.isEmpty() ? View.VISIBLE : View.GONE);
        filesLay.setVisibility(tree.isEmpty() ? View.GONE : View.VISIBLE);
        files.clear();
        selected.clear();
        // With no saved tree, or a tree that is not a directory, the list stays empty and the
        // empty text shows.
        DocumentFile dir = tree.isEmpty() ? null : DocumentFile.fromTreeUri(getActivity(), Uri.parse(tree));
        if (dir != null && dir.isDirectory()) {
            // Only direct children that are files are listed; sub-folders and their contents are
            // skipped.
            for (DocumentFile file : dir.listFiles()) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        files.sort(Comparator.comparing(DocumentFile::getName));
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    void requestAccess() {
        // The picker opens at the folder itself, e.g. primary:WhatsApp/Media/WhatsApp Images.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
                "com.android.externalstorage.documents", "primary:" + Uri.decode(folderPath)));
        startActivityForResult(intent, REQUEST_TREE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a different request code or a result with no URI leaves everything
        // unchanged.
        if (requestCode != REQUEST_TREE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri tree = data.getData();
        try {
            // Keeps read and write access across restarts. If taking it fails, the error is only
            // logged and the URI is still saved below.
            getActivity().getContentResolver().takePersistableUriPermission(tree,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FolderPaths.save(getActivity(), folderPath, tree.toString());
        refresh();
    }

    void confirmDelete() {
        if (selected.isEmpty()) {
            Toast.makeText(getActivity(), "Select files to delete", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counted before the dialog opens, so the message shows how many were selected at the time
        // of the tap.
        int count = selected.size();
        new AlertDialog.Builder(getActivity())
                .setMessage("Delete " + count + (count == 1 ? " file?" : " files?"))
                .setPositiveButton("Yes", (dialog, which) -> {
                    int deleted = 0;
                    // Each file is deleted on its own, and the toast counts only those whose
                    // delete() returned true. For example, 3 selected with 1 failing gives "2
                    // files deleted". refresh() then reloads the list and clears the selection.
                    for (DocumentFile file : selected) {
                        if (file.delete()) {
                            deleted++;
                        }
                    }
                    Toast.makeText(getActivity(), deleted + " files deleted", Toast.LENGTH_SHORT).show();
                    refresh();
                })
                .setNegativeButton("No", null)
                .show();
    }

    class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final CheckBox select;
            final TextView name;
            final TextView size;

            Holder(View itemView) {
                super(itemView);
                select = itemView.findViewById(R.id.cb_select);
                name = itemView.findViewById(R.id.tv_name);
                size = itemView.findViewById(R.id.tv_size);
            }
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cleaner_item_file, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            DocumentFile file = files.get(position);
            holder.name.setText(file.getName());
            holder.size.setText(Formatter.formatShortFileSize(getActivity(), file.length()));
            // The old listener is removed first. Otherwise setChecked on a recycled row would fire
            // it and add or remove the row's previous file.
            holder.select.setOnCheckedChangeListener(null);
            holder.select.setChecked(selected.contains(file));
            holder.select.setOnCheckedChangeListener((box, checked) -> {
                if (checked) {
                    selected.add(file);
                } else {
                    selected.remove(file);
                }
            });
            // A tap on the row toggles the box, which goes through the listener above and so
            // updates selected.
            holder.itemView.setOnClickListener(v -> holder.select.toggle());
        }
    }
}
