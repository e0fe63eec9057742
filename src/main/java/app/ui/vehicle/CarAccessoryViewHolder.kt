/*
 * Keeps the inflated row binding so onBindViewHolder can set its viewModel.
 */
package app.ui.vehicle

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding2

class CarAccessoryViewHolder(val binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root)
