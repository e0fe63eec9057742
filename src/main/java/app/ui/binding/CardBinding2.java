/*
 * Base binding for a help row that carries a help data model and a help view model and exposes
 * each under two getter names. The row keeps a root layout, a divider and a title view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.help.HelpDataModel;
import app.help.HelpViewModel;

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

    // The names the help row's binding (A: the row, B: the screen's view model) and its adapter
    // use for the two variables; setting one rebinds the row.
    public HelpDataModel getViewModelA() {
        return dataModel;
    }

    public HelpViewModel getViewModelB() {
        return viewModel;
    }

    public HelpDataModel getHelpDataModel() {
        return dataModel;
    }

    /**
     * Assigning a variable calls invalidateAll() instead of marking one dirty bit, so the
     * subclass's full refresh runs rather than a per-variable update.
     */
    public void setHelpDataModel(HelpDataModel helpDataModel) {
        dataModel = helpDataModel;
        invalidateAll();
    }

    public HelpViewModel getHelpViewModel() {
        return viewModel;
    }

    /**
     * Same full refresh as setHelpDataModel; neither setter checks whether the new value differs
     * from the old one.
     */
    public void setHelpViewModel(HelpViewModel helpViewModel) {
        viewModel = helpViewModel;
        invalidateAll();
    }
}
