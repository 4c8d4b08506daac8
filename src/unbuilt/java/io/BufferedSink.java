package io;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

/**
 * A sink that keeps a buffer.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    /** Returns this sink's buffer. */
    Buffer buffer();

    /**
     * Each write returns a BufferedSink so calls can be chained.
     */
    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);


    BufferedSink writeByte(int b);

    BufferedSink writeShort(int s);

    BufferedSink writeInt(int i);

    BufferedSink writeHexadecimalUnsignedLong(long v);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8(int beginIndex, int endIndex, String string);


    BufferedSink emitCompleteSegments();

    BufferedSink emit();


    /**
     * Writes v as decimal text rather than as raw bytes.
     */
    BufferedSink writeDecimalLong(long v);

    /**
     * Writes all bytes from {@code source} to this sink and returns the number of bytes read.
     */
    long writeAll(Source source);

    /**
     * Redeclared without checked exceptions, matching Sink.
     */
    void flush();
}
