/*
 * Abstract binding for a fare list item: it holds a container with an action text and a message
 * text, plus a ListTransitFareViewModel that subclasses set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.button.model.ListTransitFareViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class TransitFareBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView actionText;

    public final TextView messageText;

    public ListTransitFareViewModel viewModel;

    public TransitFareBaseBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object bindingComponent) {
        // 4 is the local field count, so subclasses can watch up to four LiveData values under ids
        // 0 to 3.
        super(bindingComponent, view, 4);
        this.actionText = textView;
        this.messageText = textView2;
        this.container = constraintLayout;
    }

    public abstract void setViewModel(ListTransitFareViewModel listTransitFareViewModel);
}
