// Stand-in for androidx RecyclerView: a scrolling vertical list (the only layout the app asks for)
// that holds one view per adapter position, created and bound by the adapter with this view as
// parent, and rebuilt on notifyDataSetChanged.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final LinearLayout list;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        addView(list, new LayoutParams(-1, -2));
    }

    /**
     * The manager is ignored; rows always stack vertically.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /** Each list is given its adapter once. */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.view = this;
        fill();
    }

    void fill() {
        list.removeAllViews();
        adapter.addViews(this, list);
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (view != null) view.fill();
        }

        /**
         * Every row gets a new holder and nothing is recycled, unlike androidx.
         */
        void addViews(RecyclerView parent, LinearLayout list) {
            for (int i = 0; i < getItemCount(); i++) {
                VH holder = onCreateViewHolder(parent, 0);
                holder.position = i;
                onBindViewHolder(holder, i);
                list.addView(holder.itemView);
            }
        }
    }
}
