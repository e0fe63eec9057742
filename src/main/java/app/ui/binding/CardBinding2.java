package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.help.HelpDataModel;
import app.help.HelpViewModel;

/**
 * Help card views. dataModel and viewModel are plain mutable fields, while the three views are
 * final.
 */
public abstract class CardBinding2 extends androidx.databinding.ViewDataBinding {
    public HelpDataModel dataModel;
    public HelpViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView titleView;

    public CardBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout, View dividerView,
                        TextView titleView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }
}
