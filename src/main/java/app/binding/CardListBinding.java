/*
 * Holds a card list's RecyclerView, title text and clickable CardView together with a
 * ListPaymentMethodViewModel field, and binds nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.paymentlist.ListPaymentMethodViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class CardListBinding extends ViewDataBinding {
    public final CardView buttonView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public ListPaymentMethodViewModel viewModel;

    public CardListBinding(Object obj, View view, RecyclerView recyclerView2, TextView textView, CardView cardView) {
        // The three slots are the field ids 0 to 2 that PaymentCardBinding uses for title, payment
        // methods and loading.
        super(obj, view, 3);
        this.recyclerView = recyclerView2;
        this.titleText = textView;
        this.buttonView = cardView;
    }
}
