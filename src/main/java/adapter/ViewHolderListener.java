/*
 * Callbacks for list changes: a changed or inserted item range, a single removed position, and a
 * view holder attaching to or detaching from its RecyclerView.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface ViewHolderListener {
    void onItemRangeChanged(int i, int i2);

    void onItemRangeInserted(int i, int i2);

    void onItemRemoved(int i);

    void onViewAttached(ViewHolder holder);

    void onViewDetached(ViewHolder holder);
}
