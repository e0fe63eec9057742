/*
 * When any saved setting is enabled, builds up to two messages for the owner (what 2 and what 1)
 * and orders them with ItemBindingBase. It then sends each through the owner's messenger. A
 * message that cannot be sent now is offered to owner.pendingMessages.
 */
package app.ipc

import android.os.RemoteException
import app.session.SettingsRepository

class MessageSendLambda(
    private val owner: BookingUpdateViewModel,
    private val messageList: List<Any>
) {
    suspend operator fun invoke() {
        val settings = SettingsRepository.loadSettings()
        // With no settings, nothing is built or sent.
        if (settings.isEmpty()) return
        val hasEnabledPackage = settings.values.any { it.status.isEnabled() }
        if (hasEnabledPackage) {
            listOf(
                BookingUpdateViewModel.createMessage(owner, messageList, what = 2),
                BookingUpdateViewModel.createMessage(owner, messageList, what = 1)
            )
                .filterNotNull()
                .sortedWith(ItemBindingBase())
                .forEach { msg ->
                    val curMessenger = owner.messenger
                    val queue = owner.pendingMessages
                    // The messenger is read again for each message, so one set between sends is
                    // used for the rest.
                    if (curMessenger != null) {
                        try {
                            curMessenger.send(msg)
                        } catch (e: RemoteException) {
                            // Keep the message for a later delivery
                            if (queue.offer(msg)) {
                                val size1 = queue.size
                            }
                        }
                    } else {
                        // With no messenger the message is queued, and if offer returns false it
                        // is dropped.
                        if (queue.offer(msg)) {
                            val size2 = queue.size
                        }
                    }
                }
        }
    }
}
