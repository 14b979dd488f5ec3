/*
 * Binds a list of strings to shayri_item_status rows, one string per row, each with a share
 * button. onCreateViewHolder inflates a row, and its holder looks up the text view and button
 * once. onBindViewHolder fills them for a position and points the button at share(), which hands
 * that row's string to whichever app handles a plain-text send.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.whatsweb.statussaver.R;

import java.util.List;

/**
 * One row per shayri text, with a Share button that sends the text as plain text.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

    private final Context context;
    /**
     * Read on every bind and count and kept as given, so later changes to this list show only
     * after the owner notifies the adapter.
     */
    private final List<String> statuses;

    public StatusAdapter(Context context, List<String> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.shayri_item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        // The string is captured here so the listener shares the text bound at this moment.
        // Holders are recycled, so the listener is set again on every bind and replaces the
        // previous row's.
        final String text = statuses.get(position);
        holder.statusText.setText(text);
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(text);
            }
        });
    }

    /** Plain-text ACTION_SEND, started directly like the app's other share actions. */
    private void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(intent);
    }

    public static final class StatusViewHolder extends RecyclerView.ViewHolder {
        final TextView statusText;
        final View shareButton;

        StatusViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_status);
            shareButton = itemView.findViewById(R.id.btn_share);
        }
    }
}
