/*
 * Base binding for a root ConstraintLayout holding one label, with no variables and no observable
 * slots. FloatingSearchBarBinding and CompositeBindingBase use it as an included layout binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView label;

    public TextBindingBase(final Object o, final View view, final ConstraintLayout rootLayout, final TextView label) {
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.label = label;
    }
}
