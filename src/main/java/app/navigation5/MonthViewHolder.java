/*
 * Passes the item view to NavItemViewHolder and adds nothing else.
 */
package app.navigation5;

import android.view.View;

public
final
class MonthViewHolder extends NavItemViewHolder {

    public
    MonthViewHolder(View itemView) {
        super(itemView);
    }
}
