/*
 * Fills the home list in one of two states, chosen by showError: a single error row, or one row
 * for each entry of categories. Each category row owns a horizontal TemplateListAdapter, which is
 * built once per holder and refilled on every bind with that category's index, name, templates and
 * flags. Clicks leave through the two optional callbacks. Nothing here calls notify when
 * categories or showError change, so the caller must do it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.categories.DataItem;
import app.templates.TemplateListAdapter;
import kotlin.jvm.functions.Function1;
import remove.backgroundchanger.photoeditor.R;

/**
 * Home's list: one row per template category (its name, "see all" and a strip of its templates),
 * or a single message row while the templates could not be loaded.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ROW_CATEGORY = 0;
    private static final int ROW_ERROR = 1;
    public List<DataItem> categories = new ArrayList<>();
    public boolean showError;
    /** Called with the category's index. */
    public Function1<Integer, ?> onSeeAllClick;
    /** Called with the guide type of the picked template's category. */
    public Function1<String, ?> onTemplateClick;
    /**
     * Taken from the parent in onCreateViewHolder, so getContext returns null until the first row
     * has been created.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on showError and never on position, so all rows share one type at
        // any moment.
        return showError ? ROW_ERROR : ROW_CATEGORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ROW_ERROR) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_category_error, parent, false)) {
            };
        }
        return new CategoryHolder(inflater.inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof CategoryHolder)) {
            return;
        }
        CategoryHolder row = (CategoryHolder) holder;
        DataItem category = categories.get(position);
        row.name.setText(category.getCategoryName());
        row.seeAll.setOnClickListener(view -> {
            if (onSeeAllClick != null) {
                // The position is read when the click happens, not captured at bind, so a row that
                // moved still reports its current index. A row that is no longer attached reports
                // RecyclerView.NO_POSITION.
                onSeeAllClick.invoke(row.getAdapterPosition());
            }
        });
        TemplateListAdapter templates = row.templates;
        templates.categoryIndex = position;
        templates.categoryKey = category.getCategoryName();
        // A category with null content shows an empty strip instead of failing.
        templates.items = category.getContent() == null ? new ArrayList<>() : category.getContent();
        // Boolean.TRUE.equals reads a null flag as false. The same applies to the next two flags.
        templates.isHuman = Boolean.TRUE.equals(category.getIsHuman());
        templates.isItems = Boolean.TRUE.equals(category.getIsItems());
        templates.isPets = Boolean.TRUE.equals(category.getIsPets());
        // Without onTemplateClick the selection is dropped and the lambda returns null.
        templates.onItemSelected = type -> onTemplateClick == null ? null : onTemplateClick.invoke(type);
        // The inner adapter must redraw because all of its data was swapped at once.
        templates.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showError ? 1 : categories.size();
    }

    /**
     * The layout manager, the small item layout and the adapter are attached once here, so a later
     * bind only swaps the data.
     */
    static final class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView seeAll;
        final TemplateListAdapter templates = new TemplateListAdapter();

        CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCategoryName);
            seeAll = view.findViewById(R.id.tvSeeAll);
            RecyclerView list = view.findViewById(R.id.rvTemplates);
            list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            templates.itemLayout = R.layout.item_template_small;
            list.setAdapter(templates);
        }
    }
}
