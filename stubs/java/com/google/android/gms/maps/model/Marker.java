/*
 * Stand-in for Google Maps (play-services-maps): a marker on the stand-in map. It keeps what the
 * app sets on it, and the map draws it and reports clicks on it (see LatLng and GoogleMap).
 */
package com.google.android.gms.maps.model;

public class Marker {
    private final String id;
    private final ShapeHost host;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;
    private boolean visible;
    private boolean flat;
    private float rotation;
    private float alpha;
    private float zIndex;
    private Object tag;
    private boolean removed;

    public Marker(String id, MarkerOptions options, ShapeHost host) {
        this.id = id;
        this.host = host;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
        this.flat = options.flat;
        this.rotation = options.rotation;
        this.alpha = options.alpha;
        this.zIndex = options.zIndex;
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

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        changed();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
        changed();
    }

    /** Not part of the maps API: the image the stand-in map draws (null: the default pin). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        changed();
    }

    /** Not part of the maps API: the anchor the stand-in map draws the image at. */
    public float getAnchorU() {
        return anchorU;
    }

    /** Not part of the maps API: the anchor the stand-in map draws the image at. */
    public float getAnchorV() {
        return anchorV;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
        changed();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        changed();
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        changed();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
        changed();
    }

    @Override
    public String toString() {
        return "Marker{id=" + id + ", position=" + position + ", visible=" + visible + ", tag=" + tag + "}";
    }
}
