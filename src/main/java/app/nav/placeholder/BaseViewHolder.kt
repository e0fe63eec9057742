/*
 * Open RecyclerView holder that keeps its item view public for subclasses.
 */
package app.nav.placeholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val view: View) :
		RecyclerView.ViewHolder(view)
