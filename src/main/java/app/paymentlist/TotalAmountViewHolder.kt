/*
 * Keeps a total-amount row's binding for the adapter.
 */
package app.paymentlist

import androidx.recyclerview.widget.RecyclerView
import app.binding.TotalAmountBindingBase

class TotalAmountViewHolder(val binding: TotalAmountBindingBase) : RecyclerView.ViewHolder(binding.root)
