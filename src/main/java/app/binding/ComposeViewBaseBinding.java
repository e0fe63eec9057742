/*
 * Abstract data-binding base that exposes a single ComposeView and registers no observable fields,
 * as its count of 0 shows.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBaseBinding extends ViewDataBinding {

    public final ComposeView composeView;

    public ComposeViewBaseBinding(Object bindingComponent, View view, ComposeView composeView) {
        super(bindingComponent, view, 0);
        this.composeView = composeView;
    }
}
