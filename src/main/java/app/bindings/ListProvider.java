package app.bindings;

import java.util.List;

/**
 * Holds a list that can be replaced and read back.
 */
public interface ListProvider {

    void setItems(List orderList);
    List getItems();
}
