/*
 * Shows each string of a fixed list as one bullet row, one row per entry.
 */
package ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R

class BulletListAdapter(private val strings: List<String>) : RecyclerView.Adapter<BulletItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletItemViewHolder {
        // The cast requires the root of item_bullet_list to be a TextView; any other root type
        // throws ClassCastException.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bullet_list, parent, false) as TextView
        return BulletItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BulletItemViewHolder, position: Int) {
        val textView = holder.textView
        textView.text = strings[position]
    }

    override fun getItemCount(): Int = strings.size
}
