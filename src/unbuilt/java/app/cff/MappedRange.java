/*
 * Describes one run of indices and the matching run in a mapped space, both of the same length.
 */
package app.cff;

public final class MappedRange {

    public final int mappedEnd;
    public final int end;
    public final int mappedStart;
    public final int start;

    /**
     * Each end is its start plus length. For example, start 5, mappedStart 20 and length 3 give
     * end 8 and mappedEnd 23. Nothing checks for a negative length or for int overflow.
     */
    public MappedRange(int start, int mappedStart, int length) {
        this.start = start;
        this.end = start + length;
        this.mappedStart = mappedStart;
        this.mappedEnd = mappedStart + length;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.lazy.layout.I_2.K(MappedRange.class, builder, "[start value=");
            builder.append(this.start);
            builder.append(", end value=").append(this.end);
            builder.append(", start mapped-value=").append(this.mappedStart);
            builder.append(", end mapped-value=");
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.h(builder, this.mappedEnd, "]");
    }
}
