package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBinding;

/**
 * Base for a root ConstraintLayout with one label. It registers no observable slots.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView label;

    public TextBindingBase(final Object o, final View view, final ConstraintLayout rootLayout, final TextView label) {
        super(view, 0, o);
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
