package app.ui.binding;

import app.ui.listeners.InverseTextListener;
import handlers.AttrChangeHandler;

/**
 * A binding's inverse-binding listener under the name its binding classes use; see
 * InverseTextListener.
 */
public final class FormTextAttrListener extends InverseTextListener {
    public FormTextAttrListener(AttrChangeHandler binding, int kind) {
        super(binding, kind);
    }
}
