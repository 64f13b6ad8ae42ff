/*
 * Inflates tab_item and keeps its root and the RecyclerView with id recyclerView found inside it;
 * the private constructor leaves the static inflate as the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import remove.backgroundchanger.photoeditor.R;

/** The views of layout tab_item: one background category's grid. */
public final class TabItemBinding {
    public final View root;
    public final RecyclerView recyclerView;

    private TabItemBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * When attachToParent is true, LayoutInflater.inflate returns parent, so root is then the
     * parent and recyclerView is looked up through it.
     */
    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new TabItemBinding(inflater.inflate(R.layout.tab_item, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
