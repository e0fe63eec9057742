package app.util7;

import app.ui.listeners.InverseTextListener;
import handlers.AttrChangeHandler;

/**
 * A binding's inverse-binding listener under the name its binding classes use; see
 * InverseTextListener.
 */
public final class TextAttrListener extends InverseTextListener {
    public TextAttrListener(AttrChangeHandler binding, int kind) {
        super(binding, kind);
    }
}
