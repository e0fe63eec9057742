package app.ui.listeners2

import android.widget.CompoundButton
import app.fennotro.VehicleSubCharacteristicsDataModel
import com.google.android.material.chip.Chip
import jb.j_2
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import xg.a_2

class CheckedChangeListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // kind decides how target is cast, and a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val chip = target as Chip
                // Forward to the group's internal listener, then to the chip's own listener
                chip.j?.let { clickListener ->
                    val chipGroup = (clickListener as j_2).b as a_2

                    val changed = if (isChecked) {
                        chipGroup.a(chip)
                    } else {
                        chipGroup.e(
                            chip,
                            chipGroup.e
                        );
                    }

                    // The group is refreshed only when the selection actually changed.
                    if (changed) {
                        chipGroup.d()
                    }
                }

                // This runs even when no group listener is attached.
                chip.i?.onCheckedChanged(buttonView, isChecked)
            }

            1 -> {
                (target as CreateAccountFragment).apply {
                    // J() runs before the checked state is stored in I().q.
                    J()
                    I().q = isChecked
                }
            }

            else -> {
                (target as VehicleSubCharacteristicsDataModel).apply {
                    // Any kind other than 0 or 1 ends up here.
                    isSelected = isChecked
                }
            }
        }
    }
}
