/*
 * Passes the item view to NavItemViewHolder and adds nothing else.
 */
package app.navigation5;

import android.view.View;

public final
class DayViewHolder extends NavItemViewHolder {
    public
    DayViewHolder(View itemView) {
        super(itemView);
    }
}
