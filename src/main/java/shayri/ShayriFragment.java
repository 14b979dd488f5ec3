/*
 * Shows the shayri category names from ShayriData in a vertical list, one row per name.
 * CategoryAdapter binds each name into a CategoryHolder and wires the row's tap to openCategory().
 * openCategory() starts ShayriStatusActivity with the category's position and name as extras.
 */
package shayri;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevex.whatsweb.statussaver.R;
import com.jaldevex.whatsweb.statussaver.Status_Shayri.Activity.ShayriStatusActivity;

import java.util.List;

/**
 * Lists the shayri categories; a tap opens ShayriStatusActivity with the category's index as
 * CATEGORY_ID and its name as CATEGORY_NAME.
 */
public class ShayriFragment extends Fragment {

    public static ShayriFragment newInstance() {
        return new ShayriFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shayri_fragment_categories, container, false);
        RecyclerView categoryList = view.findViewById(R.id.rv_category);
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The names are read once, when the view is made. A row's position doubles as its category
        // id, which matches ShayriData's index-based lookup.
        categoryList.setAdapter(new CategoryAdapter(ShayriData.getCategories(getContext())));
        return view;
    }

    private void openCategory(int categoryId, String categoryName) {
        Intent intent = new Intent(getActivity(), ShayriStatusActivity.class);
        // ShayriData.getStatuses takes this same index and gives an empty list for an id outside
        // its array, for example -1.
        intent.putExtra("CATEGORY_ID", categoryId);
        intent.putExtra("CATEGORY_NAME", categoryName);
        startActivity(intent);
    }

    /** One row per category name. */
    private final class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {
        private final List<String> categories;

        CategoryAdapter(List<String> categories) {
            this.categories = categories;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CategoryHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shayri_item_category, parent, false));
        }

        @Override
        public void onBindViewHolder(final CategoryHolder holder, int position) {
            final String name = categories.get(position);
            holder.name.setText(name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from onBindViewHolder,
                    // so it is the row's current place. It is RecyclerView.NO_POSITION (-1) when
                    // the row is no longer bound to the list.
                    openCategory(holder.getAdapterPosition(), name);
                }
            });
        }
    }

    private static final class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CategoryHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused for every name bound into it.
            name = itemView.findViewById(R.id.tv_category);
        }
    }
}
