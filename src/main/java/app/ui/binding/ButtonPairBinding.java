/*
 * Holds a layout's negative and positive buttons for a binding subclass; it observes no LiveData,
 * so the superclass is given zero observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ButtonPairBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public ButtonPairBinding(Object bindingComponent, View root, AppCompatButton negativeButton,
                             AppCompatButton positiveButton) {
        super(bindingComponent, root, 0);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
