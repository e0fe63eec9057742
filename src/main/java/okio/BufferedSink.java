/*
 * Declares a sink that stages writes in a Buffer and also acts as a NIO writable channel. Each
 * write method returns a BufferedSink so calls can chain; writeRange takes the start index before
 * the source array.
 */
package okio;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
   Buffer buffer();

   BufferedSink write(ByteString byteString);

   BufferedSink write(byte[] source);

   BufferedSink writeRange(int startIndex, byte[] source, int byteCount);

   @Override
   void flush();

   BufferedSink writeUtf8(String string);

   BufferedSink writeByte(int b);

   BufferedSink writeShort(int s);

   BufferedSink writeInt(int i);

   BufferedSink writeDecimalLong(long v);

   BufferedSink writeHexLong(long v);

   BufferedSink emit();

}
