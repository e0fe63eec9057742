/*
 * Holds one bullet row whose whole view is a single TextView.
 */
package ui.bottomsheet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BulletItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
