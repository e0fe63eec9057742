package k9;

import android.view.View;

import handlers.ClickHandler;

/**
 * The click listener a data-binding class sets on a view: each click goes to the binding's
 * handler with the number the listener was created with.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler listener;
    public final int sourceId;
    /** The listener variant the binding classes pass (2 or 3); both mean a plain click. */
    public final int kind;

    public ClickCallback(ClickHandler listener, int sourceId, int kind) {
        this.listener = listener;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }
}
