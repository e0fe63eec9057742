/*
 * Common abstract holder type; FooterAdapter casts each holder it binds to this type.
 */
package app.schedule

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
