/*
 * Holds a fare row's binding so the adapter can set its fare.
 */
package app.payment4

import androidx.recyclerview.widget.RecyclerView
import app.binding.FareDetailBaseBinding

class PurchasableViewHolder(val binding: FareDetailBaseBinding) : RecyclerView.ViewHolder(binding.root)
