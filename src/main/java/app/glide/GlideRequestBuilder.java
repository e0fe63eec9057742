package app.glide;

import com.bumptech.glide.load.Option;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;

/** Request builder whose chained calls return this type. */
public final class GlideRequestBuilder extends RequestBuilder {

    /**
     * All four arguments pass unchanged to RequestBuilder; this class adds no fields of its own.
     */
    public GlideRequestBuilder(final Glide glide, final RequestManager requestManager, final Class transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder A(RequestListener listener) {
        // Every cast in this class throws ClassCastException when the superclass hands back an
        // object of another class, so each superclass call must return this builder or a copy of
        // the same runtime class.
        return (GlideRequestBuilder) super.A(listener);
    }

    @Override
    public final RequestBuilder B_2(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final RequestBuilder E_2() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final RequestBuilder H(Object model) {
        return (GlideRequestBuilder) J(model);
    }

    @Override
    public final RequestBuilder I(String model) {
        return (GlideRequestBuilder) J(model);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions options) {
        // a forwards to super.B_2 rather than super.a, so on this class it behaves exactly like
        // B_2.
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final BaseRequestOptions c_4() {
        // c_4 and clone both go through super.E_2, so cloning a builder gives the same result as
        // calling E_2.
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final BaseRequestOptions d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final BaseRequestOptions e(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public final BaseRequestOptions f(DownsampleStrategy strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final BaseRequestOptions g(int resourceId) {
        return (GlideRequestBuilder) super.g(resourceId);
    }

    @Override
    public final BaseRequestOptions h(Drawable drawable) {
        return (GlideRequestBuilder) super.h(drawable);
    }

    @Override
    public final BaseRequestOptions k() {
        // k bypasses the superclass entirely: it only sets the inherited field t to true and
        // returns this same instance, so no copy is made.
        t = true;
        return this;
    }

    @Override
    public final BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final BaseRequestOptions p(int width, int height) {
        return (GlideRequestBuilder) super.p(width, height);
    }

    @Override
    public final BaseRequestOptions q(int resourceId) {
        return (GlideRequestBuilder) super.q(resourceId);
    }

    @Override
    public final BaseRequestOptions r(Drawable drawable) {
        return (GlideRequestBuilder) super.r(drawable);
    }

    @Override
    public final BaseRequestOptions s(Priority priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public final BaseRequestOptions u(Option option, Object value) {
        return (GlideRequestBuilder) super.u(option, value);
    }

    @Override
    public final BaseRequestOptions v(Key key) {
        return (GlideRequestBuilder) super.v(key);
    }

    @Override
    public final BaseRequestOptions w() {
        return (GlideRequestBuilder) super.w();
    }

    @Override
    public final BaseRequestOptions z() {
        return (GlideRequestBuilder) super.z();
    }

}
