package adapter;

import androidx.recyclerview.widget.o2_2;

/**
 * Callbacks for item range changes, removals, and holder attach and detach.
 */
public interface ViewHolderListener {
    void onItemRangeChanged(int i, int i2);

    void onItemRangeInserted(int i, int i2);

    void onItemRemoved(int i);

    void onViewAttached(o2_2 holder);

    void onViewDetached(o2_2 holder);
}
