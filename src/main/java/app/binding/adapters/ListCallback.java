package app.binding.adapters;

import java.util.List;

/**
 * A single-method receiver for a raw, untyped list of items.
 */
public interface ListCallback {

    /**
     * Receives a list of items.
     * @param list the items
     */
    void setItems(List list);

}
