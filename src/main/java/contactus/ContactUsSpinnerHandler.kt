/*
 * Forwards a spinner selection to the view model, tagged with the spinner it came from, and each
 * instance is bound to one spinner id. For the carrier spinner it also looks up that carrier's
 * phone number in the config translations. It then asks the view model to show that number.
 */
package contactus

import app.config.ConfigKey
import kotlin.jvm.internal.Lambda
import quebec.artm.chrono.ui.contactus.ContactUsChoiceId
import quebec.artm.chrono.ui.contactus.ContactUsSpinnerId

class ContactUsSpinnerHandler(
    private val viewModel: ContactUsViewModel,
    private val switchIndex: ContactUsSpinnerId
) : Lambda<Unit>(1),
    Function1<Int, Unit> {

    override fun invoke(position: Int) {
        // The branch is chosen by the enum's ordinal: 0, 1 and 2 map to main subject, second
        // subject and transport mode, and any other ordinal counts as the carrier spinner.
        // Reordering ContactUsSpinnerId therefore changes which branch runs.
        when (switchIndex.ordinal) {
            0 -> {
                viewModel.onSpinnerSelected(position, ContactUsSpinnerId.MAIN_SUBJECT)
            }

            1 -> {
                viewModel.onSpinnerSelected(position, ContactUsSpinnerId.SECOND_SUBJECT)
            }

            2 -> {
                viewModel.onSpinnerSelected(position, ContactUsSpinnerId.TRANSPORT_MODE)
            }

            else -> {
                viewModel.onSpinnerSelected(position, ContactUsSpinnerId.CARRIER)
                // This is read after onSpinnerSelected, so it holds whatever that call left. A
                // null index or index 0 skips the phone lookup.
                val carrierIndex = viewModel.carrierIndex.value

                // Show the selected carrier's phone number
                if (carrierIndex != null && carrierIndex != 0) {
                    val id = viewModel.getSelectedChoiceId(carrierIndex, ContactUsSpinnerId.CARRIER)

                    // A carrier id with no branch here shows no number.
                    when (id) {
                        ContactUsChoiceId.CARRIER_CHOICE_STM -> {
                            // translations stays null until the config flow first emits, and in
                            // that case showCallNumber receives null.
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.STM_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_RTL -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.RTL_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_STL -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.STL_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_EXO -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.EXO_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_EXO_PARATRANSIT -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.EXO_PARATRANSIT_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_MELTARIO -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.MELTARIO_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_BIKE -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.BIXI_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_REM -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.REM_PHONE))
                        }
                        ContactUsChoiceId.CARRIER_CHOICE_OPUS -> {
                            viewModel.showCallNumber(viewModel.translations?.get(ConfigKey.OPUS_PHONE))
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
