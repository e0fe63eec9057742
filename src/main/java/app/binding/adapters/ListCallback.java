package app.binding.adapters;

import java.util.List;

/**
 * A single-method receiver for a list of items.
 */
public interface ListCallback<T> {

    /**
     * Receives a list of items.
     * @param list the items
     */
    void setItems(List<T> list);

}
