/*
 * Abstract binding that only stores the three child views given after the root view, and reserves
 * no observable slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeViewBinding extends ViewDataBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ThreeViewBinding(Object obj, View view, View view2, View view3, View view4) {
        super(obj, view, 0);
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
    }
}
