/*
 * Maps an index from mapped space back to source space through a list of ranges and defers to the
 * parent mapper when no range covers it. There is no enable check here, so ranges must be set, and
 * must hold only MappedRange elements, before any call.
 */
package app.cff;

import java.util.List;

public final class RangeFormat extends CodepointMapper {

    public List ranges;
    public int format;

    public RangeFormat(boolean mappingEnabled) {
        super(mappingEnabled);
    }

    @Override
    public final int mapIndex(int startIndex) {
        int intValue ;

        for (MappedRange range : (List<MappedRange>) ranges) {

            // A range matches when mappedStart <= index <= mappedEnd. The first match returns, so
            // overlapping ranges resolve to the earliest one in the list.
            if (startIndex >= range.mappedStart) {
                if (startIndex <= range.mappedEnd) {
                    if (startIndex >= range.mappedStart) {
                        if (startIndex <= range.mappedEnd) {
                            // For example, start 0, mappedStart 50 and index 53 give 3.
                            intValue = startIndex - range.mappedStart + range.start;
                        } else
                            intValue = 0;
                    } else
                        intValue = 0;
                    return intValue;
                }
            }

        }

        return super.mapIndex(startIndex);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.lazy.layout.I_2.K(RangeFormat.class, builder, "[format=");
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.h(builder, format, "]");
    }

}
