/*
 * Holds a single spinner view for a binding that observes no fields, as the zero slot count passed
 * to ViewDataBinding shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBindingBase extends ViewDataBinding {
    public final Spinner innerSpinner;

    public SpinnerBindingBase(final Object bindingComponent, final View view, final Spinner innerSpinner) {
        super(bindingComponent, view, 0);
        this.innerSpinner = innerSpinner;
    }
}
