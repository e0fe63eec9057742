/*
 * Extends RequestManager so that the builders it creates are GlideRequestBuilders and the options
 * it stores are GlideRequestOptions. k is the factory that m relies on for the Drawable path, and
 * t converts incoming options.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    public GlideRequestManager(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode requestManagerTreeNode, final Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public RequestBuilder k(final Class aClass) {
        // Each call builds a new builder from the inherited fields a and b, with this manager as
        // the owner.
        return new GlideRequestBuilder(a, this, aClass, b);
    }

    @Override
    public RequestBuilder l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public RequestBuilder m() {
        // m asks k for Drawable as the transcode class, and k always returns a
        // GlideRequestBuilder, so this cast cannot fail.
        return (GlideRequestBuilder) k(Drawable.class);
    }

    @Override
    public RequestBuilder p(final Object model) {
        return (GlideRequestBuilder) super.p(model);
    }

    @Override
    public RequestBuilder q(final String model) {
        return (GlideRequestBuilder) super.q(model);
    }

    /** Plain options are copied into GlideRequestOptions before they are stored. */
    @Override
    public void t(final RequestOptions options) {
        // Both branches hand super.t a GlideRequestOptions: options already of that type pass as
        // they are, and anything else goes through applyOptions on a fresh instance.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().applyOptions(options));
        }
    }
}
