/*
 * Backs a spinner whose first row is a header that cannot be selected and whose other rows are the
 * messages list, shifted by one. Count and items come from messages, not from ArrayAdapter's own
 * list, so row n shows messages[n - 1]. The collapsed view shows the chosen item or the header
 * text. The dropdown inflates a separate header layout that closes the list when tapped.
 */
package ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import app.bindings.SpinnerBindings

import android.view.KeyEvent

import contactus.SpinnerInfo

import quebec.artm.chrono.R

class MessageSpinnerAdapter(context: Context) : ArrayAdapter<SpinnerInfo>(context, 0), SpinnerBindings<SpinnerInfo> {

    companion object {
        const val HEADER_POSITION = 0
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override var headerText: String = ""

    override var messages: List<SpinnerInfo> = emptyList()

    override fun getCount(): Int {
        // Adds one row for the header, so three messages give a count of 4.
        return messages.size + 1
    }

    override fun getItem(position: Int): SpinnerInfo? {
        // The header returns null, which the view methods turn into headerText. Position 2 maps to
        // messages[1].
        return if (position == HEADER_POSITION) null else messages[position - 1]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: layoutInflater.inflate(R.layout.item_spinner, parent, false)
        val spinnerTextView = view.findViewById<TextView>(R.id.spinner_item_textView)
        val imageView = view.findViewById<ImageView>(R.id.spinner_item_arrow_imageView)
        // The arrow shows only when count exceeds 2, which means there are at least two messages
        // to pick from.
        imageView?.visibility = if (count > 2) View.VISIBLE else View.INVISIBLE

        val item = getItem(position)

        spinnerTextView.text = item?.text ?: headerText

        return view
    }

    override fun isEnabled(position: Int): Boolean {
        // Keeps the header row from being chosen in the dropdown.
        return position != HEADER_POSITION
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {


        // convertView is ignored, so header and item rows, which use different layouts, never
        // reuse each other's views.
        val view =
                if (position == HEADER_POSITION) layoutInflater.inflate(R.layout.item_spinner_header, parent, false)
                    .apply {
                        // Tapping the header closes the list, as the back key does.
                        setOnClickListener {
                            parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                            parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                        }
                    }
                else layoutInflater.inflate(R.layout.item_spinner_dropdown, parent, false)


        getItem(position)?.let {
            view.findViewById<TextView>(R.id.spinner_item_textView)?.text = it.text
        } ?: run {
            view.findViewById<TextView>(R.id.spinner_header_textView)?.text = headerText
        }

        return view

    }
}
