/*
 * Binds a layout holding a title, a WebView and an error image, all reached through ids with no
 * binding expressions. A pass only clears the flags, and invalidateAll sets bit 0x2 and requests
 * one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import quebec.artm.chrono.R;

public final class WebViewBinding extends AbstractWebViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 1);
        WebViewBinding.sViewsWithIds.put(R.id.webView, 2);
        WebViewBinding.sViewsWithIds.put(R.id.webview_error_imageView, 3);
    }

    public WebViewBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, WebViewBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private WebViewBinding(final View view, final Object[] bindings) {
        super(null, view, (TextView) bindings[1], (WebView) bindings[2], (ImageView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tagging the outer view under the data binding id lets later lookups of that view return
        // this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
