package app.ui.listeners;

import androidx.databinding.InverseBindingListener;

import handlers.AttrChangeHandler;

/**
 * The inverse-binding listener a data-binding class puts on a view it binds both ways (a text's
 * watcher, a check box's listener): each change of the view goes to the binding's handler with
 * this listener, so the binding knows which view changed. kind is the number the binding created
 * it with.
 */
public class InverseTextListener implements InverseBindingListener {
    public final AttrChangeHandler binding;
    public final int kind;

    public InverseTextListener(AttrChangeHandler binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        binding.onAttrChanged(this);
    }
}
