package io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

/** A source that has a buffer and an API for parsing data. */
public interface BufferedSource extends Source, ReadableByteChannel {
    byte[] readByteArray();

    ByteString readByteString(long byteCount) throws EOFException;

    /**
     * Declares EOFException when the source cannot fill the whole array.
     */
    void readFully(byte[] sink) throws EOFException;

    /** Returns the index of the matching entry of {@code options}. */
    int select(ByteStringList options);

    /**
     * These reads declare EOFException for input that ends before the value is complete.
     */
    byte readByte() throws EOFException;

    short readShort() throws EOFException;

    long readLong() throws EOFException;

    int readIntLe() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    int readInt() throws EOFException;

    long indexOfElement(ByteString targetBytes);

    boolean rangeEquals(long offset, ByteString bytes);

    /** Returns this source's buffer. */
    Buffer buffer();

    InputStream inputStream();

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    /**
     * Unlike require, request answers through its boolean result and declares no checked
     * exception.
     */
    boolean request(long byteCount);

    void skip(long byteCount);

    String readString(Charset charset);

    long indexOf(ByteString bytes);

    void readFully(Buffer sink, long byteCount) throws EOFException;

    /**
     * Writes all bytes of this source to {@code sink} and returns the number of bytes read.
     */
    long readAll(BufferedSink sink);
}
