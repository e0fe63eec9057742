/*
 * Holder for a footer row, built on the root view of its binding.
 */
package app.schedule

import app.ui.binding.AbstractSingleTextBinding

class FooterViewHolder(binding: AbstractSingleTextBinding) : BaseViewHolder(binding.root)
