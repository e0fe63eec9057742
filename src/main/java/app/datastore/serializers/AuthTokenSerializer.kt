/*
 * Lets DataStore store the authentication-token protobuf. Reads parse the whole stream into one
 * message, and writes emit the message's binary encoding, both on the IO dispatcher. Bytes that
 * fail to parse are reported as file corruption.
 */
package app.datastore.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import chrono.artm.quebec.chronoapiclient.MeltarioAuthenticationTokenMessage
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthTokenSerializer : Serializer<MeltarioAuthenticationTokenMessage> {
  /**
   * Served before any token is stored, so callers get a message with empty fields and must check
   * those fields.
   */
  override val defaultValue: MeltarioAuthenticationTokenMessage =
    MeltarioAuthenticationTokenMessage.getDefaultInstance()

  override suspend fun readFrom(stream: InputStream): MeltarioAuthenticationTokenMessage =
    withContext(Dispatchers.IO) {
      try {
        MeltarioAuthenticationTokenMessage.parseFrom(stream)
      } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
      }
    }

  override suspend fun writeTo(
    message: MeltarioAuthenticationTokenMessage,
    stream: OutputStream
  ) {
    withContext(Dispatchers.IO) {
      // The stream is left open because DataStore owns it and closes it after this returns.
      message.writeTo(stream)
    }
  }
}
