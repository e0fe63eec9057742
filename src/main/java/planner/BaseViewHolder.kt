/*
 * Open RecyclerView view holder that exposes its item view as an overridable property.
 */
package planner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(open val view: View) : RecyclerView.ViewHolder(view)
