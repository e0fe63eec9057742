/*
 * Stand-in for Google Maps (play-services-maps): turns points into screen pixels and back, for a
 * flat (Mercator) world of 256 dp at zoom 0 that doubles at each zoom level, the camera target at
 * the centre of the map less its padding. The map has no tilt or bearing here.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;
    private final float density;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
        this.density = density;
    }

    private double worldSize(float zoom) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    private static double x(LatLng point) {
        return (point.longitude + 180.0) / 360.0;
    }

    private static double y(LatLng point) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude)));
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0;
    }

    private static LatLng fromWorld(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
        return new LatLng(lat, lng);
    }

    private double centerX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centerY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double size = worldSize(camera.zoom);
        // No wrap-around: a point just across the 180th meridian from the target lands a
        // world-width away, whereas Google Maps repeats the world sideways.
        double dx = (x(location) - x(camera.target)) * size;
        double dy = (y(location) - y(camera.target)) * size;
        return new Point((int) Math.round(centerX() + dx), (int) Math.round(centerY() + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double wx = x(camera.target) + (point.x - centerX()) / size;
        double wy = y(camera.target) + (point.y - centerY()) / size;
        return fromWorld(wx, Math.max(0.0, Math.min(1.0, wy)));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** The camera that shows the bounds whole, centred, inside the padded map less `inset`. */
    CameraPosition fit(LatLngBounds bounds, int inset, CameraPosition current) {
        double west = x(bounds.southwest);
        double east = x(bounds.northeast);
        double north = y(bounds.northeast);
        double south = y(bounds.southwest);
        double availableWidth = Math.max(1.0, width - padding[0] - padding[2] - 2.0 * inset);
        double availableHeight = Math.max(1.0, height - padding[1] - padding[3] - 2.0 * inset);
        // Bounds crossing the 180th meridian, with west east of east, get a near-zero span and the
        // greatest zoom; Google Maps fits them across the meridian.
        double spanX = Math.max(east - west, 1e-12);
        double spanY = Math.max(south - north, 1e-12);
        double scale = Math.min(availableWidth / spanX, availableHeight / spanY);
        float zoom = (float) (Math.log(scale / (256.0 * density)) / Math.log(2.0));
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        LatLng target = fromWorld((west + east) / 2.0, (north + south) / 2.0);
        return new CameraPosition(target, zoom, current.tilt, current.bearing);
    }
}
