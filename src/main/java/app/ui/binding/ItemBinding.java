/*
 * Abstract holder for a bookmark item's icon and title. Subclasses implement bindItem, and mode,
 * dataModel and viewModel start at 0 and null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookmark.FavoriteBookmarkFooterData;
import app.bookmark.ItemData;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public int mode;
    public ItemData dataModel;
    public FavoriteBookmarkFooterData viewModel;

    public abstract void bindItem(FavoriteBookmarkFooterData favoriteBookmarkFooterData);

    public ItemBinding(View view, ImageView imageView, TextView textView, Object obj) {
        // No observable local fields; obj comes last here but is passed first to the superclass.
        super(obj, view, 0);
        this.title = textView;
        this.icon = imageView;
    }
}
