/*
 * A RalriVioAction variant whose number the event handler passes to callPhoneUseCase.
 */
package ralrivio

data class CallPhoneNumber(val phoneNumber: String) : RalriVioAction()
