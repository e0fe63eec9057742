/*
 * Holds the sheet's button label, activation state and always-notify choice.
 */
package lorsatia

import androidx.lifecycle.MutableLiveData

data class LorsaTiaDataModel(val actionText: String = "", val isAlwaysActivated: MutableLiveData<Boolean> = MutableLiveData(false), val isActivated : Boolean = false)
