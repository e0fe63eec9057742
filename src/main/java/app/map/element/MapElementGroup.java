/*
 * Abstract group of map elements that stores the list passed to its constructor in a public final
 * field and leaves category, items, title, action and type to subclasses.
 */
package app.map.element;

import java.util.List;

import quebec.artm.chrono.ui.map.MapElementCategory;
import quebec.artm.chrono.ui.map.MapElementType;

public abstract class MapElementGroup {

    public final List items;

    public abstract MapElementCategory getCategory();

    public abstract List getItems();

    public abstract String getTitle();

    public abstract MapAction getAction();

    public abstract MapElementType getType();

    public MapElementGroup(List items) {
        this.items = items;
    }
}
