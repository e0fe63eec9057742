/*
 * One CompoundButton listener whose kind picks what a checked change updates: 0 routes it through
 * the chip's group and then the chip's own listener, 1 updates a CreateAccountFragment, and any
 * other value sets isSelected on a VehicleSubCharacteristicsDataModel. Each branch casts target,
 * so a target that does not match its kind throws ClassCastException.
 */
package app.ui.listeners2

import android.widget.CompoundButton
import app.fennotro.VehicleSubCharacteristicsDataModel
import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import com.google.android.material.internal.CheckableGroup

class CheckedChangeListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val chip = target as Chip
                // Forward to the group's internal listener, then to the chip's own listener
                chip.onCheckedChangeListenerInternal?.let { clickListener ->
                    val chipGroup = (clickListener as MaterialCheckable.OnCheckedChangeListener<*>).b as CheckableGroup<*>

                    val changed = if (isChecked) {
                        chipGroup.checkInternal(chip)
                    } else {
                        // The group's selectionRequired flag is passed along, so the group decides
                        // whether this chip may be left unchecked.
                        chipGroup.uncheckInternal(
                            chip,
                            chipGroup.selectionRequired
                        );
                    }

                    // The group is notified only when it reports that its checked state actually
                    // changed.
                    if (changed) {
                        chipGroup.onCheckedStateChanged()
                    }
                }

                chip.onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
            }

            1 -> {
                (target as CreateAccountFragment).apply {
                    J()
                    I().q = isChecked
                }
            }

            else -> {
                (target as VehicleSubCharacteristicsDataModel).apply {
                    isSelected = isChecked
                }
            }
        }
    }
}
