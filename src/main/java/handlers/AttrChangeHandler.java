package handlers;

import androidx.databinding.InverseBindingListener;

/**
 * Receives the two-way changes of a data-binding class's views: when the user changes a view's
 * value, the listener the binding gave that view hands itself here, and the binding writes the
 * view's new value back into its model.
 */
public interface AttrChangeHandler {
    void onAttrChanged(InverseBindingListener source);
}
