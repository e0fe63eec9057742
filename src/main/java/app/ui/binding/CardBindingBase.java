/*
 * Abstract base binding that holds a card layout's root, card and title views, plus a feed item
 * and a feed view model that concrete bindings fill in and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.FeedDataModel;
import app.feed.NewsFeedViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public FeedDataModel feedItem;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public NewsFeedViewModel viewModel;

    public CardBindingBase(Object obj, View root, ConstraintLayout rootLayout2, CardView cardView2, TextView titleView2) {
        // Zero observable slots are reserved, so nothing here is registered for change
        // notifications.
        super(obj, root, 0);
        this.rootLayout = rootLayout2;
        this.cardView = cardView2;
        this.titleView = titleView2;
    }
}
