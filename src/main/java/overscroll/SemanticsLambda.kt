/*
 * Packs several unrelated actions into one function object, picked by id and driven by itemId.
 * These are a string or pair-key comparison, running itemId as SQL, loading itemId into an
 * ImageView through Glide, and writing accessibility semantics. Each branch casts input to the
 * type it needs, so a mismatched input throws ClassCastException.
 */
package overscroll

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import sqlite.SqlDatabase

internal class SemanticsLambda(
  private val itemId: String,
  private val id: Int
) : (Any?) -> Any? {
  /**
   * Every id sets the content description to itemId, and ids 0 and 7 also set the Image role.
   */
  fun applySemantics(builder: SemanticsPropertyReceiver) {
    when (id) {
      0 -> {
        builder.contentDescription = itemId
        builder.role = Role.Image
      }

      7 -> {
        if (itemId != null) {
          builder.contentDescription = itemId
        }

        builder.role = Role.Image
      }

      else -> {
        builder.contentDescription = itemId
      }
    }
  }

  override fun invoke(input: Any?): Any? {
    return when (id) {
      // A null input compares unequal instead of throwing.
      2 -> (input as String?) == itemId

      3 -> {
        val pair = input as Pair<*, *>
        pair.first == itemId
      }

      4 -> {
        val db = input as SqlDatabase
        db.execSQL(itemId)
        null
      }

      11 -> {
        val context = input as Context
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.FIT_START
        Glide.with(context).load(itemId).into(view).waitForLayout()
        view
      }

      else -> {
        applySemantics(input as SemanticsPropertyReceiver)
        Unit
      }
    }
  }
}
