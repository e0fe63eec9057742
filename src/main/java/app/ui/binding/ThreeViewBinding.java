package app.ui.binding;

import android.view.View;

import databinding.BaseDataBinding;

/**
 * Keeps three child views in constructor order: view2, view3, then view4. The root is view.
 */
public abstract class ThreeViewBinding extends BaseDataBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ThreeViewBinding(Object obj, View view, View view2, View view3, View view4) {
        super(view, 0, obj);
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
    }
}
