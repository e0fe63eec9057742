/*
 * Abstract binding base holding just the layout's ComposeView, with no observed fields tracked
 * (the local field count passed up is 0).
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeHostBinding(Object obj, View view, ComposeView composeView2) {
        super(obj, view, 0);
        this.composeView = composeView2;
    }
}
