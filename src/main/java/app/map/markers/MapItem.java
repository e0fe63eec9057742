/*
 * Gives each map item a fixed pair of categories set at construction and leaves its display data,
 * identity and ordering priority to subclasses.
 */
package app.map.markers;

import chrono.artm.quebec.chronoutils.common.location.Location;

import app.map.element.MarkerIcon;

import quebec.artm.chrono.ui.map.MapElementCategory;

/**
 * Base class for map items tagged with a primary and a secondary element category.
 */
public abstract class MapItem {
    /**
     * Both categories are stored exactly as given, with no check.
     */
    public MapItem(MapElementCategory primaryCategory, MapElementCategory secondaryCategory) {
        this.primaryCategory = primaryCategory;
        this.secondaryCategory = secondaryCategory;
    }

    public abstract String getTitle();

    public abstract Location getLocation();

    public abstract MarkerIcon getIcon();

    public abstract boolean isVisible();

    public abstract long getId();

    public abstract int getPriority();

    public final MapElementCategory primaryCategory;

    public final MapElementCategory secondaryCategory;

    static {
        // Reading Location.$stable makes initializing this class also initialize Location.
        int i = Location.$stable;
    }
}
