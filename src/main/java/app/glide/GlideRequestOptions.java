package app.glide;

import ab.o_2;

import android.graphics.drawable.Drawable;

import app.engine.w_2;

import com.bumptech.glide.Priority;

import jb.t_2;

import sb.a_2;
import sb.h_2;

import vb.b_2;

/** Request options whose chained calls return this type. */
public final class GlideRequestOptions extends h_2 {

    /**
     * GlideRequestManager.t uses this to convert plain options. The cast throws ClassCastException
     * if super.a returns another type.
     */
    public final GlideRequestOptions applyOptions(a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final a_2 a(a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final a_2 c_4() {
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        // clone() goes through c_4(), so both share one copy path and return GlideRequestOptions.
        return (GlideRequestOptions) super.c_4();
    }

    @Override
    public final a_2 d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public final a_2 e(w_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public final a_2 f(t_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    public final a_2 g(int resourceId) {
        return (GlideRequestOptions) super.g(resourceId);
    }

    @Override
    public final a_2 h(Drawable drawable) {
        return (GlideRequestOptions) super.h(drawable);
    }

    @Override
    public final a_2 k() {
        // Unlike the other overrides, this sets t on this instance, never calls super.k(), and
        // returns this rather than a copy.
        t = true;
        return this;
    }

    @Override
    public final a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final a_2 p(int width, int height) {
        return (GlideRequestOptions) super.p(width, height);
    }

    @Override
    public final a_2 q(int resourceId) {
        return (GlideRequestOptions) super.q(resourceId);
    }

    @Override
    public final a_2 r(Drawable drawable) {
        return (GlideRequestOptions) super.r(drawable);
    }

    @Override
    public final a_2 s(Priority priority) {
        return (GlideRequestOptions) super.s(priority);
    }

    @Override
    public final a_2 u(o_2 option, Object value) {
        return (GlideRequestOptions) super.u(option, value);
    }

    @Override
    public final a_2 v(b_2 key) {
        return (GlideRequestOptions) super.v(key);
    }

    @Override
    public final a_2 w() {
        return (GlideRequestOptions) super.w();
    }

    @Override
    public final a_2 z() {
        return (GlideRequestOptions) super.z();
    }
}
