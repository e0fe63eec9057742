package listeners;

import app.ui.listeners.InverseTextListener;
import handlers.AttrChangeHandler;

/**
 * A binding's inverse-binding listener under the name its binding classes use; see
 * InverseTextListener.
 */
public final class AttrChangedListener extends InverseTextListener {
    public AttrChangedListener(AttrChangeHandler binding, int kind) {
        super(binding, kind);
    }
}
