/*
 * RecyclerView view holder that only wraps a row view, with a constant DEFAULT_TYPE of 0.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public CardItemHolder(View view) {
        super(view);
    }
}
