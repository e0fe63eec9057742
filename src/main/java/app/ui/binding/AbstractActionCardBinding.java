/*
 * Abstract data-binding base for a card with a back button, root layout, title and icon; it keeps
 * those views as final fields and leaves all binding work to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cardinfo.CardDataModel;
import app.cardinfo.CardViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractActionCardBinding extends ViewDataBinding{
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    /**
     * Both view-model fields are public, mutable and start as null; nothing here sets them, so
     * whoever binds the card assigns them directly.
     */
    public CardViewModel viewModelB;
    public CardDataModel viewModelA;

    public AbstractActionCardBinding(Object bindingComponent, @NonNull View rootView, @NonNull ImageButton searchIncludeUserIconView, @NonNull ConstraintLayout rootLayout,
                                        @NonNull TextView titleView, @NonNull ImageView iconView) {
        // The 1 reserves one observed-field slot in ViewDataBinding, so a subclass's onFieldChange
        // only sees index 0.
        super(bindingComponent, rootView, 1);
        this.backButton = searchIncludeUserIconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
