/*
 * Passes the item view to NavItemViewHolder and adds nothing else.
 */
package app.navigation5;

import android.view.View;

public
final
class WeekViewHolder extends NavItemViewHolder {

    public
    WeekViewHolder(View itemView) {
        super(itemView);
    }
}
