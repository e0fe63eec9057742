package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import u4.h0_2;

/**
 * Base for bindings whose single exposed child is a ComposeView.
 */
public abstract class ComposeBaseBinding extends h0_2 {

    public final ComposeView composeView;

    public ComposeBaseBinding(Object bindingComponent, View view, ComposeView composeView) {
        super(view, 0, bindingComponent);
        this.composeView = composeView;
    }
}
