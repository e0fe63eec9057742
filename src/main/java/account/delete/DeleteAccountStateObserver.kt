/*
 * Acts as a LiveData observer for DeleteAccountViewModel, where kind picks which view-model reset
 * runs on every change of the observed value.
 */
package account.delete

class DeleteAccountStateObserver( val viewModel: DeleteAccountViewModel,val kind:Int) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when(kind){
            // These kinds are the temporary, navigation, bug and requirements checkboxes, as
            // registered in the view model's init.
            1,2,3,5 ->{
                viewModel.apply {
                    clearReasonDetails()
                }
            }
            // The others checkbox also empties the details text.
            4->{
                viewModel.apply {
                    clearReasonDetails()
                    clearSelectedReasons()
                }
                viewModel.reasonsState.value?.apply {
                    details.value=null

                }
            }
            6->{
                viewModel.apply {
                    clearSelectedReasons()
                }
            }
            else->{
                viewModel.apply {
                    clearPassword()
                }
            }
        }

    }
}
