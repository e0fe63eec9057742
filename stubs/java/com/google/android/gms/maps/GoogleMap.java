/*
 * Stand-in for Google Maps (play-services-maps). The real map is drawn by the Play services app,
 * which this host lacks: there getMapAsync never calls back (../shared/ref/build-facts.md). This
 * map keeps what the app adds and moves (markers, lines, circles, the camera, padding), draws them
 * plainly in its view (MapSurface), calls the app's listeners when a marker, a circle or the map is
 * clicked, and reports the camera idle after each move, as the real map does.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.ShapeHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCircleClickListener {
        void onCircleClick(Circle circle);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapSurface surface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Map<String, Marker> markers = new LinkedHashMap<>();
    private final Map<String, Polyline> polylines = new LinkedHashMap<>();
    private final Map<String, Circle> circles = new LinkedHashMap<>();
    private final int[] padding = new int[4];
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_START_ZOOM, 0.0f, 0.0f);
    private int nextId;
    private boolean idlePending;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private MapStyleOptions style;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCircleClickListener circleClickListener;
    private OnPolylineClickListener polylineClickListener;

    private static final float MIN_START_ZOOM = 2.0f;

    private final ShapeHost host = new ShapeHost() {
        @Override
        public void onShapeChanged(Object shape) {
            surface.refresh();
        }

        @Override
        public void onShapeRemoved(Object shape) {
            markers.values().remove(shape);
            polylines.values().remove(shape);
            circles.values().remove(shape);
            surface.refresh();
        }
    };

    GoogleMap(MapSurface surface) {
        this.surface = surface;
        surface.attach(this);
    }

    // ------------------------------------------------------------------ camera
    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return projection(camera);
    }

    Projection projection(CameraPosition position) {
        return new Projection(position, surface.mapWidth(), surface.mapHeight(), padding,
                surface.getResources().getDisplayMetrics().density);
    }

    public final void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.move.apply(camera, getProjection());
        float zoom = Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, moved.zoom));
        camera = new CameraPosition(moved.target, zoom, moved.tilt, moved.bearing);
        surface.refresh();
        cameraMoved();
    }

    /**
     * Moves at once, with no animation, whereas Google Maps animates the camera over time.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * onFinish is posted right after the instant move and onCancel is never called, since nothing
     * can interrupt the move.
     */
    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    /**
     * durationMs is ignored; the move is instant.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    /** The camera came to rest (after a move, or when the map's size changed): tell the listener once. */
    void cameraMoved() {
        if (idlePending) {
            return;
        }
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        surface.refresh();
    }

    int[] padding() {
        return padding;
    }

    // ------------------------------------------------------------------ shapes
    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextId++, options, host);
        markers.put(marker.getId(), marker);
        surface.refresh();
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("pl" + nextId++, options, host);
        polylines.put(polyline.getId(), polyline);
        surface.refresh();
        return polyline;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle("ci" + nextId++, options, host);
        circles.put(circle.getId(), circle);
        surface.refresh();
        return circle;
    }

    public final void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        surface.refresh();
    }

    List<Marker> markers() {
        return new ArrayList<>(markers.values());
    }

    List<Polyline> polylines() {
        return new ArrayList<>(polylines.values());
    }

    List<Circle> circles() {
        return new ArrayList<>(circles.values());
    }

    // ------------------------------------------------------------------ clicks
    void markerClicked(Marker marker) {
        // Unlike Google Maps, an unconsumed click opens no info window; the camera only jumps to
        // the marker.
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        // Not consumed: the map centres on the marker.
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /** A click off the markers: on a clickable circle or line, else on the map. */
    void mapClicked(float x, float y) {
        Circle circle = surface.circleAt(x, y);
        if (circle != null && circleClickListener != null) {
            circleClickListener.onCircleClick(circle);
            return;
        }
        Polyline polyline = surface.polylineAt(x, y);
        if (polyline != null && polylineClickListener != null) {
            polylineClickListener.onPolylineClick(polyline);
            return;
        }
        LatLng point = getProjection().fromScreenLocation(new android.graphics.Point(Math.round(x), Math.round(y)));
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    public final void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    // ------------------------------------------------------------------ settings
    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Always returns true and only stores the style, which nothing draws; Google Maps returns
     * false when the style cannot be parsed.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    /**
     * Only stored; no buildings are drawn, whereas Google Maps shows 3D buildings when enabled.
     */
    public final void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public final boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    /**
     * The argument is ignored and true is always returned; no indoor floor plans are drawn, as
     * Google Maps draws them.
     */
    public final boolean setIndoorEnabled(boolean enabled) {
        return true;
    }

    /**
     * Only stored: no location dot is drawn and no permission is checked, whereas Google Maps
     * throws a SecurityException without a location permission.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
