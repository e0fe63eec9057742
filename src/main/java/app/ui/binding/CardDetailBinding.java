/*
 * Holds the views of a card detail layout for a data-binding subclass. A subclass's constructor
 * hands over the action button, the title, two icons, the subtitle and the detail text, and the
 * fields keep them for the binding's life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final TextView titleText;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView subtitleText;
    public final TextView detailText;

    public CardDetailBinding(Object component, final View view, final AppCompatButton actionButton, final TextView titleText, final ImageView primaryIcon, final ImageView secondaryIcon, final TextView subtitleText, final TextView detailText) {
        // The 0 is the count of observed local fields, so no LiveData or observable slot is
        // reserved at this level.
        super(component, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
