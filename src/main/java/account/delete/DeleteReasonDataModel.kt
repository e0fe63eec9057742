/*
 * Holds the deletion reason form: six observable reason checkboxes that start unchecked,
 * observable optional details text, and plain error fields that change only by copying the model.
 */
package account.delete

import androidx.lifecycle.MutableLiveData

data class DeleteReasonDataModel(
    val temporary: MutableLiveData<Boolean> = MutableLiveData(false),
    val navigation: MutableLiveData<Boolean> = MutableLiveData(false),
    val bug: MutableLiveData<Boolean> = MutableLiveData(false),
    val otherApp: MutableLiveData<Boolean> = MutableLiveData(false),
    val requirements: MutableLiveData<Boolean> = MutableLiveData(false),
    val others: MutableLiveData<Boolean> = MutableLiveData(false),
    val details: MutableLiveData<String?> = MutableLiveData(null),
    val detailError: String? = null,
    val hasOptionError: Boolean = false
)
