package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * RatePromptBinding passes btn_later as negativeButton and btn_rate as positiveButton.
 */
public abstract class ButtonPairBinding extends u4.h0_2 {
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public ButtonPairBinding(Object bindingComponent, View root, AppCompatButton negativeButton,
                             AppCompatButton positiveButton) {
        super(root, 0, bindingComponent);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
