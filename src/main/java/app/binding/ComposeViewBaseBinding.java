package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import u4.h0_2;

/**
 * Base for bindings whose single exposed child is a ComposeView, with no variables.
 */
public abstract class ComposeViewBaseBinding extends h0_2 {

    public final ComposeView composeView;

    public ComposeViewBaseBinding(Object bindingComponent, View view, ComposeView composeView) {
        super(view, 0, bindingComponent);
        this.composeView = composeView;
    }
}
