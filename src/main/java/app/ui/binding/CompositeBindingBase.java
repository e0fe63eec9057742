/*
 * Base binding for a layout made of an included button bar binding and an included title binding
 * inside a root ConstraintLayout, all fixed at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CompositeBindingBase extends ViewDataBinding {
    public final ButtonBarBinding includeSearchBar;
    public final TextBindingBase includeTitle;
    public final ConstraintLayout rootLayout;

    public CompositeBindingBase(final Object o, final View view, final ButtonBarBinding includeSearchBar, final TextBindingBase includeTitle, final ConstraintLayout rootLayout) {
        // Reserves two observable slots for subclasses.
        super(o, view, 2);
        this.includeSearchBar = includeSearchBar;
        this.includeTitle = includeTitle;
        this.rootLayout = rootLayout;
    }
}
