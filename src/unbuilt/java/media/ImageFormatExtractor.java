/*
 * Checks whether input starts with a WebP or HEIF signature and forwards reading to a
 * SingleSampleReader set up with that type's MIME string. Kind 1 selects image/webp and kind 0
 * selects image/heif. sniff peeks at the leading bytes and compares fixed 4-byte values, while
 * seek, read and setOutput pass straight to the reader in every branch. The 4-byte scratch buffer
 * is shared by both sniff helpers and refilled before each comparison.
 */
package media;

import extractor.MediaExtractor;
import extractor.MediaInput;
import extractor.MediaOutput;
import extractor.PeekableInput;
import extractor.SeekPosition;
import extractor.SingleSampleReader;

import parsing.ScratchBytes;

import androidx.media3.datasource.AssetDataSource$AssetDataSourceException;
import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;
import androidx.media3.datasource.FileDataSource$FileDataSourceException;
import androidx.media3.datasource.HttpDataSource$HttpDataSourceException;
import androidx.media3.datasource.RawResourceDataSource$RawResourceDataSourceException;
import androidx.media3.datasource.UdpDataSource$UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class ImageFormatExtractor
        implements MediaExtractor
{
    /**
     * Picks the image type: 1 means WebP for both the reader and sniff, and 0 means HEIF for both.
     */
    public final int                kind;
    /**
     * Holds exactly four bytes, enough for one unsigned 32-bit value per peek.
     */
    public final ScratchBytes       scratch;
    /**
     * Receives every seek, read and setOutput call, whatever the kind.
     */
    public final SingleSampleReader format;

    public ImageFormatExtractor(final int kind)
    {
        super();
        this.kind = kind;
        switch (kind)
        {
        case 1:
            // WebP
            this.scratch = new ScratchBytes(4);
            this.format = new SingleSampleReader(-1, -1, "image/webp");
            break;
        default:
            // HEIF
            this.scratch = new ScratchBytes(4);
            this.format = new SingleSampleReader(-1, -1, "image/heif");
            break;
        }
    }

    @Override
    public final void release()
    {
    }

    @Override
    public final void seek(final long position,
                           final long timeUs)
    {
        // Both branches forward the same call, so kind makes no difference here.
        switch (kind)
        {
        case 1:
            this.format.seek(position, timeUs);
            break;
        case 0:
        default:
            this.format.seek(position, timeUs);
            break;
        }
    }

    @Override
    public final int read(final MediaInput input,
                          final SeekPosition seekPosition)
            throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException,
            InterruptedIOException
    {
        // Returns the reader's result unchanged, and kind does not change the call.
        return switch (this.kind)
        {
        case 1 -> this.format.read(input, seekPosition);
        default -> this.format.read(input, seekPosition);
        };
    }

    @Override
    public final MediaExtractor prepare()
    {
        // Both kinds return this instance itself, so no separate extractor is created.
        switch (kind)
        {
        case 0:
            return this;
        default:
            return this;
        }
    }

    @Override
    public final void setOutput(final MediaOutput output)
    {
        switch (kind)
        {
        case 1:
            this.format.setOutput(output);
            break;
        case 0:
        default:
            this.format.setOutput(output);
            break;
        }
    }

    @Override
    public final boolean sniff(MediaInput input)
            throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException,
            InterruptedIOException
    {
        // Kind 0 checks for HEIF and kind 1 for WebP, matching the MIME string the constructor
        // chose for those two kinds.
        switch (kind)
        {
        case 0:
            return this.sniffHeif(input);
        case 1:
        default:
            return this.sniffWebp(input);
        }
    }

    private final void release2()
    {
    }

    private final void reset()
    {
    }

    // Checks for a "RIFF" header followed, after the size field, by "WEBP".
    private final boolean sniffWebp(MediaInput input)
            throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException,
            InterruptedIOException
    {
        final ScratchBytes intBuffer = this.scratch;
        intBuffer.reset(4);
        byte[] data = intBuffer.data;
        final PeekableInput stream = (PeekableInput)input;
        boolean sniff = false;
        stream.peekFully(data, 0, 4, false);
        // The check continues only if the first word equals this constant, and otherwise sniff
        // stays false.
        if (intBuffer.readUnsignedInt() == 1380533830L)
        {
            // Skips the four bytes after the first word without checking them, so the second
            // comparison covers bytes 8 to 11.
            stream.advancePeekPosition(4, false);
            // reset(4) comes before each peek so that readUnsignedInt reads the newly peeked bytes
            // from the start of the buffer.
            intBuffer.reset(4);
            stream.peekFully(intBuffer.data, 0, 4, false);
            if (intBuffer.readUnsignedInt() == 1464156752L)
            {
                sniff = true;
            }
        }
        return sniff;
    }

    // Skips the box size and checks for an "ftyp" box with the "heic" brand.
    private final boolean sniffHeif(final MediaInput input)
            throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException,
            FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException,
            RawResourceDataSource$RawResourceDataSourceException, UdpDataSource$UdpDataSourceException, EOFException,
            InterruptedIOException
    {
        boolean sniff = false;
        final PeekableInput stream = (PeekableInput)input;
        // The first four bytes are skipped unchecked, so the first comparison reads bytes 4 to 7.
        stream.advancePeekPosition(4, false);

        final ScratchBytes scratch = this.scratch;
        scratch.reset(4);
        stream.peekFully(scratch.data, 0, 4, false);
        if (scratch.readUnsignedInt() == 1718909296)
        {
            scratch.reset(4);
            // This second peek continues after the first and covers bytes 8 to 11, and both words
            // must match for sniff to become true.
            stream.peekFully(scratch.data, 0, 4, false);
            if (scratch.readUnsignedInt() == 1751476579)
            {
                sniff = true;
            }
        }
        return sniff;
    }
}
