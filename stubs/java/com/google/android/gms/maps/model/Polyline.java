/*
 * Stand-in for Google Maps (play-services-maps): a line on the stand-in map. It keeps what the app
 * sets on it, and the map draws it (see LatLng and GoogleMap).
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final String id;
    private final ShapeHost host;
    private List<LatLng> points;
    private float width;
    private int color;
    private float zIndex;
    private boolean visible;
    private boolean clickable;
    private Cap startCap;
    private Cap endCap;
    private List<PatternItem> pattern;
    private Object tag;
    private boolean removed;

    public Polyline(String id, PolylineOptions options, ShapeHost host) {
        this.id = id;
        this.host = host;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
        this.zIndex = options.zIndex;
        this.visible = options.visible;
        this.clickable = options.clickable;
        this.startCap = options.startCap;
        this.endCap = options.endCap;
        this.pattern = options.pattern;
    }

    private void changed() {
        if (!removed) {
            host.onShapeChanged(this);
        }
    }

    public String getId() {
        return id;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            host.onShapeRemoved(this);
        }
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        changed();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * This is null unless a cap was set, and setStartCap and setEndCap here accept null; the
     * library gives a ButtCap at both ends by default and rejects null caps.
     */
    public Cap getStartCap() {
        return startCap;
    }

    public void setStartCap(Cap startCap) {
        this.startCap = startCap;
        changed();
    }

    public Cap getEndCap() {
        return endCap;
    }

    public void setEndCap(Cap endCap) {
        this.endCap = endCap;
        changed();
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void setPattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        changed();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
