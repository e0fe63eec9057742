/*
 * Not part of the maps API: the view of the stand-in map (see GoogleMap). A plain background with
 * the lines and circles drawn on it and each visible marker as an image view at its point, so a
 * tap on a marker reaches the app's marker listener and a tap elsewhere its circle or map listener.
 * It is no map renderer: no tiles, streets or labels.
 */
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
final class MapSurface extends FrameLayout {
    private static final int BACKGROUND = 0xFFEDEAE2;
    private static final double EARTH_RADIUS = 6371009.0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Marker, ImageView> markerViews = new HashMap<>();
    private GoogleMap map;

    MapSurface(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(BACKGROUND);
        setClickable(true);
    }

    void attach(GoogleMap map) {
        this.map = map;
    }

    int mapWidth() {
        int width = getWidth();
        // Before layout the display size is used, whereas Google Maps' newLatLngBounds throws
        // IllegalStateException on a map not yet laid out.
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        int height = getHeight();
        return height > 0 ? height : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (map != null) {
            refresh();
            map.cameraMoved();
        }
    }

    /** Places the marker views again and redraws the lines and circles. */
    void refresh() {
        if (map == null) {
            return;
        }
        Projection projection = map.getProjection();
        List<Marker> markers = map.markers();
        markerViews.keySet().retainAll(markers);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!markerViews.containsValue(child)) {
                removeViewAt(i);
            }
        }
        for (Marker marker : markers) {
            ImageView view = markerViews.get(marker);
            if (view == null) {
                view = new ImageView(getContext());
                view.setClickable(true);
                view.setOnClickListener(v -> map.markerClicked(marker));
                markerViews.put(marker, view);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            Bitmap icon = marker.getIcon() == null
                    ? com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker().toBitmap(getContext())
                    : marker.getIcon().toBitmap(getContext());
            view.setImageBitmap(icon);
            view.setContentDescription(marker.getTitle() != null ? marker.getTitle() : String.valueOf(marker.getTag()));
            view.setVisibility(marker.isVisible() ? VISIBLE : GONE);
            view.setAlpha(marker.getAlpha());
            // Rotates about the icon's centre, the view's default pivot, whereas Google Maps turns
            // a marker about its anchor.
            view.setRotation(marker.getRotation());
            view.setZ(marker.getZIndex());
            Point point = projection.toScreenLocation(marker.getPosition());
            view.setX(point.x - marker.getAnchorU() * icon.getWidth());
            view.setY(point.y - marker.getAnchorV() * icon.getHeight());
        }
        invalidate();
    }

    private float metresToPixels(LatLng at, double metres) {
        Projection projection = map.getProjection();
        Point center = projection.toScreenLocation(at);
        double degrees = Math.toDegrees(metres / EARTH_RADIUS);
        Point north = projection.toScreenLocation(new LatLng(at.latitude + degrees, at.longitude));
        return Math.abs(center.y - north.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) {
            return;
        }
        Projection projection = map.getProjection();
        // Every circle is drawn below every line, in the order added, with z-indexes ignored,
        // whereas Google Maps orders shapes by z-index.
        for (Circle circle : map.circles()) {
            if (!circle.isVisible() || circle.getCenter() == null) continue;
            Point center = projection.toScreenLocation(circle.getCenter());
            float radius = metresToPixels(circle.getCenter(), circle.getRadius());
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            if (circle.getStrokeWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(center.x, center.y, radius, paint);
            }
        }
        for (Polyline polyline : map.polylines()) {
            List<LatLng> points = polyline.getPoints();
            if (!polyline.isVisible() || points.isEmpty()) continue;
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point p = projection.toScreenLocation(points.get(i));
                if (i == 0) path.moveTo(p.x, p.y);
                else path.lineTo(p.x, p.y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            paint.setPathEffect(dashes(polyline.getPattern(), polyline.getWidth()));
            canvas.drawPath(path, paint);
            drawCap(canvas, polyline.getStartCap(), projection.toScreenLocation(points.get(0)));
            drawCap(canvas, polyline.getEndCap(), projection.toScreenLocation(points.get(points.size() - 1)));
        }
        paint.setPathEffect(null);
    }

    private static DashPathEffect dashes(List<PatternItem> pattern, float width) {
        if (pattern == null || pattern.isEmpty()) {
            return null;
        }
        float[] intervals = new float[pattern.size() % 2 == 0 ? pattern.size() : pattern.size() + 1];
        for (int i = 0; i < pattern.size(); i++) {
            PatternItem item = pattern.get(i);
            // A Dot becomes a dash as long as the line is wide, not a round dot as in Google Maps.
            float length = item instanceof com.google.android.gms.maps.model.Dash ? ((com.google.android.gms.maps.model.Dash) item).length
                    : item instanceof com.google.android.gms.maps.model.Gap ? ((com.google.android.gms.maps.model.Gap) item).length
                    : width;
            intervals[i] = Math.max(length, 1.0f);
        }
        if (intervals.length > pattern.size()) {
            intervals[intervals.length - 1] = width;
        }
        return new DashPathEffect(intervals, 0.0f);
    }

    private void drawCap(Canvas canvas, Cap cap, Point at) {
        // Only custom caps are drawn, unrotated and centred on the end point; Google Maps also
        // draws round and square caps and turns custom caps along the line.
        if (cap instanceof CustomCap) {
            Bitmap bitmap = ((CustomCap) cap).bitmapDescriptor.toBitmap(getContext());
            float left = at.x - bitmap.getWidth() / 2f;
            float top = at.y - bitmap.getHeight() / 2f;
            // Only a cap wholly on the map is drawn.
            if (left >= 0 && top >= 0 && left + bitmap.getWidth() <= getWidth() && top + bitmap.getHeight() <= getHeight()) {
                canvas.drawBitmap(bitmap, left, top, null);
            }
        }
    }

    Circle circleAt(float x, float y) {
        Projection projection = map.getProjection();
        Circle found = null;
        for (Circle circle : map.circles()) {
            if (!circle.isVisible() || !circle.isClickable() || circle.getCenter() == null) continue;
            Point center = projection.toScreenLocation(circle.getCenter());
            float radius = metresToPixels(circle.getCenter(), circle.getRadius());
            if (Math.hypot(x - center.x, y - center.y) <= radius
                    && (found == null || circle.getZIndex() >= found.getZIndex())) {
                found = circle;
            }
        }
        return found;
    }

    Polyline polylineAt(float x, float y) {
        Projection projection = map.getProjection();
        for (Polyline polyline : map.polylines()) {
            if (!polyline.isVisible() || !polyline.isClickable()) continue;
            List<LatLng> points = polyline.getPoints();
            for (int i = 1; i < points.size(); i++) {
                Point a = projection.toScreenLocation(points.get(i - 1));
                Point b = projection.toScreenLocation(points.get(i));
                if (distanceToSegment(x, y, a, b) <= Math.max(polyline.getWidth(), 10f)) {
                    return polyline;
                }
            }
        }
        return null;
    }

    private static double distanceToSegment(float x, float y, Point a, Point b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / lengthSquared));
        return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }

    /** A tap (touch released) on the map, off the marker views. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each released touch counts as a tap, even after a drag; unlike Google Maps, no gesture
        // here pans or zooms the camera.
        if (event.getAction() == MotionEvent.ACTION_UP && map != null) {
            map.mapClicked(event.getX(), event.getY());
        }
        return true;
    }

    /** A click with no point (accessibility, tests): a tap at the centre of the map. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (map != null) {
            map.mapClicked(mapWidth() / 2f, mapHeight() / 2f);
        }
        return true;
    }
}
