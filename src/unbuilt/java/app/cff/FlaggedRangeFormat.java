/*
 * Maps an index from mapped space back to source space through a list of ranges, but only when the
 * mappingEnabled flag passed to the constructor is true. The ranges are checked in list order, and
 * the first one whose mapped span holds the index decides the result. If mapping is off or no
 * range matches, the parent's mapIndex gives the answer.
 */
package app.cff;

import java.util.List;

public final class FlaggedRangeFormat extends CodepointMapper {

    /**
     * The raw list is read as MappedRange elements, so it must be set before mapIndex runs with
     * mapping enabled, and it must hold only MappedRange objects.
     */
    public List ranges;
    public int format;

    public FlaggedRangeFormat(boolean mappingEnabled) {
        super(mappingEnabled);
    }

    @Override
    public final int mapIndex(int startIndex) {
        boolean enabled = this.mappingEnabled;
        if (enabled)
        {
            for(MappedRange range : (List<MappedRange>) this.ranges) {

                if (
                        startIndex >= range.mappedStart
                        & startIndex <= range.mappedEnd
                ) {
                    if (
                            startIndex >= range.mappedStart
                            & startIndex <= range.mappedEnd
                    ) {
                        // Both ends are inclusive. With start 100, mappedStart 10 and index 12,
                        // the result is 102.
                        return startIndex - range.mappedStart + range.start;
                    }
                    return 0;
                }
            }
        }
        return super.mapIndex(startIndex);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.lazy.layout.I_2.K(FlaggedRangeFormat.class, builder, "[format=");
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.h(builder, this.format, "]");
    }

}
