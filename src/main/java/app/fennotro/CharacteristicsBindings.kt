package app.fennotro

import android.view.View
import app.ui.binding.ChipBinding
import app.ui.binding.ChipGroupBaseBinding
import app.ui.binding.VehicleCharacteristicsBinding
import com.google.android.material.chip.ChipGroup

// The characteristics list's bindings under the names VehicleCharacteristicsAdapter gives their
// views and variables.

/** A row's group of chips. */
val ChipGroupBaseBinding.characteristicsContentChipGroup: ChipGroup
    get() = chipGroup

/** A row's characteristic. */
var VehicleCharacteristicsBinding.model: VehicleCharacteristicsDataModel?
    get() = viewModel
    set(value) {
        viewModel = value
        invalidateAll()
    }

/** A chip's choice. */
var ChipBinding.model: VehicleSubCharacteristicsDataModel?
    get() = mModel
    set(value) = setModel(value)

/** A chip's view. */
val ChipBinding.e: View
    get() = root
