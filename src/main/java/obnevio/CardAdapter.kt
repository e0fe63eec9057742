/*
 * Feeds a list of CardDataModel items into a RecyclerView. setItems replaces the whole list and
 * redraws every row, onCreateViewHolder inflates a bound row and attaches the shared
 * cardsViewModel, and onBindViewHolder pushes one card into that binding.
 */
package obnevio

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import quebec.artm.chrono.R

import app.bindings.ListProvider
import app.cardinfo.CardDataModel
import app.cardinfo.CardViewModel
import app.ui.binding.AbstractActionCardBinding
import app.ui.binding.CardToastBinding

class CardAdapter @Inject constructor() : RecyclerView.Adapter<CardViewHolder>(), ListProvider<CardDataModel> {
    var cards: List<CardDataModel> = emptyList()
    /**
     * Must be assigned before the RecyclerView creates its first row, or onCreateViewHolder throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardsViewModel: CardViewModel

    override fun setItems(cards: List<CardDataModel>?) {
        // A null list is ignored, keeping the current cards and skipping the redraw.
        cards?.let {
            this.cards = it
            notifyDataSetChanged()
        }
    }

    override fun getItems(): List<CardDataModel>? {
        return cards
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        val binding: AbstractActionCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_card_bottom_alert, parent, false
        )
        (binding as CardToastBinding).viewModelB = cardsViewModel
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        val binding = holder.binding as CardToastBinding
        binding.setCardDataModel(card)
        binding.executePendingBindings()
    }
}
