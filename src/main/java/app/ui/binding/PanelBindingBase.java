/*
 * Base binding for a feed panel with an icon and five text views. Subclasses bind a news feed view
 * model and a feed data model into them through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.feed.FeedDataModel;
import app.feed.NewsFeedViewModel;

public abstract class PanelBindingBase extends ViewDataBinding {
    /**
     * These two variables are assigned through the setters; the views below are fixed at
     * construction.
     */
    public NewsFeedViewModel notice;
    public FeedDataModel details;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView dateView;

    public PanelBindingBase(final Object o, final View view, final ImageView iconView, final TextView titleView, final TextView subtitleView, final TextView priceView, final TextView statusView, final TextView dateView) {
        // Reserves no observable slots.
        super(o, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.dateView = dateView;
    }

    public abstract void setNotice(final NewsFeedViewModel p0);

    public abstract void setDetails(final FeedDataModel p0);
}
