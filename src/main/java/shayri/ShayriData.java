package shayri;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.jaldevex.whatsweb.statussaver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shayri texts shipped in res/values/shayri.xml: a list of category names and, at the same
 * index, the string-array holding that category's texts.
 */
public final class ShayriData {

    private ShayriData() {
    }

    /** The category names, in list order; a category's id is its index here. */
    public static List<String> getCategories(Context context) {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove names.
        return Arrays.asList(context.getResources().getStringArray(R.array.shayri_categories));
    }

    /** The texts of the category at categoryId; an unknown id gives an empty list. */
    public static List<String> getStatuses(Context context, int categoryId) {
        Resources res = context.getResources();
        TypedArray arrays = res.obtainTypedArray(R.array.shayri_category_texts);
        // An out-of-range id and an entry that is not a resource both give 0, which means no
        // texts.
        int arrayId = categoryId >= 0 && categoryId < arrays.length() ? arrays.getResourceId(categoryId, 0) : 0;
        // Recycled once the id is read; the TypedArray must not be touched after this.
        arrays.recycle();
        return arrayId == 0 ? new ArrayList<String>() : Arrays.asList(res.getStringArray(arrayId));
    }
}
