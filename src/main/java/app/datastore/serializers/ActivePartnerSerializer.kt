/*
 * Lets DataStore store the active-partner protobuf by parsing the file's stream into a message and
 * writing a message back as protobuf bytes. Both directions run on the IO dispatcher, so the
 * blocking stream work stays off the caller's thread.
 */
package app.datastore.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import chrono.artm.quebec.chronoapiclient.ActivePartnerMessage
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivePartnerSerializer : Serializer<ActivePartnerMessage> {
  /**
   * DataStore returns this empty message when no file has been written yet.
   */
  override val defaultValue: ActivePartnerMessage = ActivePartnerMessage.getDefaultInstance()

  override suspend fun readFrom(stream: InputStream): ActivePartnerMessage =
    withContext(Dispatchers.IO) {
      try {
        ActivePartnerMessage.parseFrom(stream)
      } catch (e: InvalidProtocolBufferException) {
        // Rewrapped so DataStore sees unparsable bytes as a corrupted file, not as a plain I/O
        // failure.
        throw CorruptionException("Cannot read proto.", e)
      }
    }

  override suspend fun writeTo(message: ActivePartnerMessage, stream: OutputStream) {
    withContext(Dispatchers.IO) {
      message.writeTo(stream)
    }
  }
}
