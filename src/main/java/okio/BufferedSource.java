/*
 * Declares a source read through an in-memory Buffer that is also a NIO readable channel.
 * Fixed-size reads declare EOFException for when the needed bytes cannot be supplied, while
 * request reports the same question as a boolean.
 */
package okio;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
   Buffer buffer();

   boolean exhausted();

   void require(long byteCount) throws EOFException;

   boolean request(long byteCount);

   byte readByte() throws EOFException;

   short readShort() throws EOFException;

   int readInt() throws EOFException;

   long readLongLe() throws EOFException;

   ByteString readByteString(long byteCount) throws EOFException;

   /**
    * Chooses among ByteString options held in a SegmentList and returns an int result.
    */
   int select(SegmentList options);

   void skip(long byteCount) throws EOFException;

   long indexOf(ByteString bytes);

   RealBufferedSource peek();

   String readString(Charset charset);

   String readUtf8LineStrict() throws EOFException;

   int readIntLe() throws EOFException;

   long readDecimalLong() throws EOFException;

   SourceInputStream inputStream();

   long readAll(Buffer sink);

   String readUtf8(long byteCount) throws EOFException;
}
