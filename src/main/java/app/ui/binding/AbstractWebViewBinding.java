/*
 * Abstract data-binding base for a layout with a title TextView, a WebView and an icon; it stores
 * the three views by constructor position and leaves binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView iconView;

    public AbstractWebViewBinding(Object bindingComponent, @NonNull View rootView, @NonNull TextView accessorDescriptionTextView,
                                     @NonNull WebView meltarioReserveWebView, @NonNull ImageView accessorIconImageView) {
        // Zero observed-field slots, so nothing in this base registers LiveData or observables.
        super(bindingComponent, rootView, 0);
        this.titleView = accessorDescriptionTextView;
        this.webView = meltarioReserveWebView;
        this.iconView = accessorIconImageView;
    }
}
