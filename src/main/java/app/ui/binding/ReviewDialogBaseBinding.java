package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ReviewDialogBaseBinding extends u4.h0_2 {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;

    /**
     * Both buttons are AppCompatButton, so swapping the arguments compiles but swaps firstButton
     * and secondButton.
     */
    public ReviewDialogBaseBinding(Object bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(view, 0, bindingComponent);
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
    }
}
