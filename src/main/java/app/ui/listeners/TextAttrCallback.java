package app.ui.listeners;

import handlers.AttrChangeHandler;

/**
 * A binding's inverse-binding listener under the name its binding classes use; see
 * InverseTextListener.
 */
public final class TextAttrCallback extends InverseTextListener {
    public TextAttrCallback(AttrChangeHandler binding, int kind) {
        super(binding, kind);
    }
}
