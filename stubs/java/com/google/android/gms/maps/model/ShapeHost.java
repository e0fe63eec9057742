/*
 * Not part of the maps API: the link between the stand-in map (com.google.android.gms.maps.GoogleMap)
 * and what it shows. Markers, lines and circles tell the map when they change or are removed, so
 * it draws them again.
 */
package com.google.android.gms.maps.model;

public interface ShapeHost {
    void onShapeChanged(Object shape);

    void onShapeRemoved(Object shape);
}
