/*
 * Gives a button bar's views to callers as public final fields: two text buttons, back and close
 * image buttons, a divider and the root layout. A subclass passes in the inflated views, and the
 * constructor only stores them. The 0 passed to the base is its count of observed local fields, so
 * this binding watches no observable data of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final View divider;
    public final ConstraintLayout rootLayout;

    public ButtonBarBinding(Object bindingComponent, View root, AppCompatButton positiveButton, AppCompatButton negativeButton, ImageButton backButton, ImageButton closeButton, View divider, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

}
