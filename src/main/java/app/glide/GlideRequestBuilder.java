package app.glide;

import ab.o_2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.engine.w_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import jb.t_2;

import sb.a_2;
import sb.g_2;

import vb.b_2;

/** Request builder whose chained calls return this type. */
public final class GlideRequestBuilder extends RequestBuilder {

    /**
     * GlideRequestManager.k creates builders here with its own inherited a and b fields.
     */
    public GlideRequestBuilder(final Glide glide, final RequestManager requestManager, final Class transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder A(g_2 listener) {
        return (GlideRequestBuilder) super.A(listener);
    }

    @Override
    public final RequestBuilder B_2(a_2 options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final RequestBuilder E_2() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final RequestBuilder H(Object model) {
        // H calls J directly rather than super.H, so object models and string models share one
        // path.
        return (GlideRequestBuilder) J(model);
    }

    @Override
    public final RequestBuilder I(String model) {
        // Same path as H. A String model is passed to J unchanged.
        return (GlideRequestBuilder) J(model);
    }

    @Override
    public final a_2 a(a_2 options) {
        // a forwards to super.B_2, not super.a, so both names behave like B_2.
        return (GlideRequestBuilder) super.B_2(options);
    }

    @Override
    public final a_2 c_4() {
        // c_4 and clone both go through E_2, so copies made by either name match.
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final Object clone() {
        return (GlideRequestBuilder) super.E_2();
    }

    @Override
    public final a_2 d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final a_2 e(w_2 strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public final a_2 f(t_2 strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final a_2 g(int resourceId) {
        return (GlideRequestBuilder) super.g(resourceId);
    }

    @Override
    public final a_2 h(Drawable drawable) {
        return (GlideRequestBuilder) super.h(drawable);
    }

    @Override
    public final a_2 k() {
        // Sets t on this instance, never calls super.k(), and returns this rather than a copy.
        t = true;
        return this;
    }

    @Override
    public final a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final a_2 p(int width, int height) {
        return (GlideRequestBuilder) super.p(width, height);
    }

    @Override
    public final a_2 q(int resourceId) {
        return (GlideRequestBuilder) super.q(resourceId);
    }

    @Override
    public final a_2 r(Drawable drawable) {
        return (GlideRequestBuilder) super.r(drawable);
    }

    @Override
    public final a_2 s(Priority priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public final a_2 u(o_2 option, Object value) {
        return (GlideRequestBuilder) super.u(option, value);
    }

    @Override
    public final a_2 v(b_2 key) {
        return (GlideRequestBuilder) super.v(key);
    }

    @Override
    public final a_2 w() {
        return (GlideRequestBuilder) super.w();
    }

    @Override
    public final a_2 z() {
        return (GlideRequestBuilder) super.z();
    }

}
