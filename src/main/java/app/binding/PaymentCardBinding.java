/*
 * Binds a payment-method card to a ListPaymentMethodViewModel. The title goes to the title text,
 * the payment methods to the RecyclerView, the loading flag to contentLayout's visibility, and a
 * click on the card view goes back into the view model. The title, list and loading LiveData are
 * observed as fields 0, 1 and 2, and onFieldChange turns their changes into dirty bits 1, 2 and 4.
 * Bit 8 appears in every data mask, and bit 16 comes from invalidateAll(). executeBindings()
 * recomputes and writes only the values whose mask matches the snapshot it takes.
 */
package app.binding;


import k9.ClickCallback;
import handlers.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.adapters.ViewBindingsKt;
import app.paymentlist.ListPaymentMethodViewModel;
import app.resources.ResourceIds;
import app.ticket.model.DialogViewModel;
import app.ticket.model.LoadingState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
public final class PaymentCardBinding extends CardListBinding implements ClickHandler {
    public static final SparseIntArray VIEW_INDICES;

    public long dirtyFlags;

    public final ConstraintLayout contentLayout;
    /**
     * Created once in the constructor before invalidateAll(), so the first pass that attaches it never sees
     * null.
     */
    public final ClickCallback mCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDICES = sparseIntArray;
        // Slots 5 to 8 hold views found by id but not kept in fields.
        sparseIntArray.put(ResourceIds.list_payment_title, 5);
        VIEW_INDICES.put(ResourceIds.imageView, 6);
        VIEW_INDICES.put(ResourceIds.textView, 7);
        VIEW_INDICES.put(ResourceIds.transit_fare_loading_progressBar, 8);
    }

    public PaymentCardBinding(View view) {
        // Nine slots: the root at 0, the title at 1, the RecyclerView at 2, the card view at 3,
        // contentLayout at 4, and the id-mapped views after them.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, VIEW_INDICES));
    }

    private PaymentCardBinding(View view, Object[] objArr) {
        super(null, view, (RecyclerView) objArr[2], (TextView) objArr[1], (CardView) objArr[3]);
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[4];
        this.contentLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.buttonView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new ClickCallback(this, 1, 3);
        invalidateAll();
    }

    /**
     * Field 1 (payment methods) sets bit 2, while field 0 (title) sets bit 1 below. Both react
     * only to property id 0.
     */
    public final boolean onChangeItemList(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeTitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onClick(int i) {
        ListPaymentMethodViewModel listPaymentMethodViewModel = this.viewModel;
        if (listPaymentMethodViewModel != null) {
            ((DialogViewModel) listPaymentMethodViewModel.getPaymentMethodProvider()).getStateLiveData().setValue(LoadingState.instance);
        }
    }

    @Override
    public final void executeBindings() {
        List list;
        String str;
        boolean z;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListPaymentMethodViewModel listPaymentMethodViewModel = this.viewModel;
        // Example: loading changes, so j = 4. Mask 31 matches, but masks 25 and 26 miss, so str
        // and list stay null. They are also never written, because the write blocks use the same
        // masks. Mask 28 matches and updates visibility, and mask 16 misses, so the listener stays
        // as it is.
        if ((j & 31) != 0) {
            if ((j & 25) != 0) {
                MutableLiveData title = listPaymentMethodViewModel != null ? listPaymentMethodViewModel.getTitle() : null;
                updateLiveDataRegistration(0, title);
                if (title != null) {
                    str = (String) title.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            if ((j & 26) != 0) {
                MutableLiveData itemList = listPaymentMethodViewModel != null ? listPaymentMethodViewModel.getPaymentMethods() : null;
                updateLiveDataRegistration(1, itemList);
                list = itemList != null ? (List) itemList.getValue() : null;
            } else {
                list = null;
            }
            if ((j & 28) != 0) {
                MutableLiveData isLoading = listPaymentMethodViewModel != null ? listPaymentMethodViewModel.isLoading() : null;
                updateLiveDataRegistration(2, isLoading);
                // A null loading value unboxes to false, which hides contentLayout.
                z = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                z = false;
            }
        } else {
            str = null;
            list = null;
            z = false;
        }
        if ((26 & j) != 0) {
            ViewBindingsKt.submitList(this.recyclerView, list);
        }
        if ((25 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if ((28 & j) != 0) {
            ViewBindingsKt.setVisible(this.contentLayout, z);
        }
        // Bit 16 comes only from invalidateAll(), so the listener is attached on a full refresh and left alone
        // on data changes.
        if ((j & 16) != 0) {
            this.buttonView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so the next pass reads all three LiveData and attaches the
            // click listener again.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field ids 0, 1 and 2 map to bits 1, 2 and 4, each only for property id 0.
        if (i == 0) {
            return onChangeTitle(i2);
        }
        if (i == 1) {
            return onChangeItemList(i2);
        }
        if (i != 2) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false.
        return false;
    }
}
