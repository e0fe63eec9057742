/*
 * Reads from a delegate source and copies every chunk it returns into a second sink, so the data
 * is written out as the caller consumes it. At end of stream the sink is closed. A read error or a
 * failed close-time discard aborts the write request instead. The closed flag makes sure only one
 * of these endings happens, and only once.
 */
package app.net.timeout

import app.io.BufferedByteSink
import app.io.BufferedByteSource
import app.io.ByteSource
import app.io.IoTimeout
import app.io.RealByteSink
import app.io.SegmentBuffer
import app.net.cache.CacheWriteRequest
import app.net.util.ByteTable
import java.io.IOException
import java.util.concurrent.TimeUnit

class TimeoutSource(
    val delegate: BufferedByteSource,
    connection: CacheWriteRequest,
    bufferedSink: RealByteSink) : ByteSource {

    /**
     * Set once the copy has been finished or abandoned, so neither abort nor sink close runs a
     * second time.
     */
    var closed = false

    val connection: Connection = connection

    val bufferedSink: BufferedByteSink = bufferedSink

    @Throws(IOException::class)
    override fun read(sink: SegmentBuffer, byteCount: Long): Long {
        val read: Long
        try {
            read = delegate.read(sink, byteCount)
        } catch (e: IOException) {
            if (!closed) {
                closed = true
                (connection as CacheWriteRequest).abort()
            }
            // The error is rethrown after the abort, so the caller still sees the failure.
            throw e
        }
        if (read == -1L) {
            if (!closed) {
                closed = true
                bufferedSink.close()
            }
            return -1
        }
        // Copy the bytes just read into the sink as well.
        val buffer = bufferedSink.buffer()
        // The delegate appends to the end of sink, so the new bytes start at sink.size - read;
        // with a size of 120 after reading 20, the copy starts at offset 100.
        sink.copyTo(sink.size - read, read, buffer)
        // Passes full segments downstream now rather than holding them until close.
        bufferedSink.emitCompleteSegments()
        return read
    }

    override fun timeout(): IoTimeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        if (!closed) {
            // Abort the pending write if the rest of the stream can't be discarded.
            if (!ByteTable.discard(this, TimeUnit.MILLISECONDS)) {
                closed = true
                (connection as CacheWriteRequest).abort()
            }
        }
        // The delegate is closed on every path, even when the copy had already ended.
        delegate.close()
    }
}
