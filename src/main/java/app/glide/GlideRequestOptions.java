/*
 * Narrows Glide's RequestOptions so that chained option calls yield GlideRequestOptions, casting
 * each superclass result back to this class. GlideRequestManager.t relies on applyOptions to turn
 * any plain RequestOptions into this type before storing it. As in GlideRequestBuilder, k sets a
 * flag itself instead of calling up, and the copy methods route through c_4.
 */
package app.glide;

import com.bumptech.glide.load.Option;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;

/** Request options whose chained calls return this type. */
public final class GlideRequestOptions extends RequestOptions {

    /**
     * Makes the same call as the a override below but is declared to return this class, so callers
     * such as GlideRequestManager.t need no cast.
     */
    public final GlideRequestOptions applyOptions(BaseRequestOptions options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // The cast throws ClassCastException unless super.a returns an object of this class; every
        // override here depends on the same condition.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final BaseRequestOptions c_4() {
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        // clone goes through super.c_4 rather than Object.clone, so a clone and a c_4 copy come
        // from the same path.
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final BaseRequestOptions d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions g(int resourceId) {
        return (GlideRequestOptions) super.g(resourceId);
    }

    @Override
    public final BaseRequestOptions h(Drawable drawable) {
        return (GlideRequestOptions) super.h(drawable);
    }

    @Override
    public final BaseRequestOptions k() {
        // Skips the superclass: only the inherited field t is set to true, and this same instance
        // is returned.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions p(int width, int height) {
        // Width and height reach the superclass unchecked.
        return (GlideRequestOptions) super.p(width, height);
    }

    @Override
    public final BaseRequestOptions q(int resourceId) {
        return (GlideRequestOptions) super.q(resourceId);
    }

    @Override
    public final BaseRequestOptions r(Drawable drawable) {
        return (GlideRequestOptions) super.r(drawable);
    }

    @Override
    public final BaseRequestOptions s(Priority priority) {
        return (GlideRequestOptions) super.s(priority);
    }

    @Override
    public final BaseRequestOptions u(Option option, Object value) {
        return (GlideRequestOptions) super.u(option, value);
    }

    @Override
    public final BaseRequestOptions v(Key key) {
        return (GlideRequestOptions) super.v(key);
    }

    @Override
    public final BaseRequestOptions w() {
        return (GlideRequestOptions) super.w();
    }

    @Override
    public final BaseRequestOptions z() {
        return (GlideRequestOptions) super.z();
    }
}
