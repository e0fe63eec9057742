/*
 * Declares a list of items of type T that can be set and read.
 */
package app.bindings;

import java.util.List;

public interface ListProvider<T> {

    void setItems(List<T> orderList);
    List<T> getItems();
}
