/*
 * Abstract binding base for a review dialog that keeps two buttons as fixed views; it has no view
 * model and reserves no local field ids.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ReviewDialogBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    public ReviewDialogBaseBinding(Object bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(bindingComponent, view, 0);
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }
}
