/*
 * Resolves an index to a value through range starts. Each ItemPosition's left is the first index
 * of a range and its top is that range's value. valueAt scans the first rangeCount entries, and
 * the last range ends just before sentinel.
 */
package app.cff;

import java.util.Arrays;

public final class SentinelRangeTable extends CffStandardStrings {

    public ItemPosition[] ranges;
    public int rangeCount;
    public int sentinel;
    public int format;

    @Override
    public final int valueAt(int index) {
        // Assumes lefts ascend and that rangeCount does not exceed the array length. With lefts 5
        // and 10, tops 7 and 9, and sentinel 20: index 12 gives 9, index 20 gives -1, and index 3
        // matches no range and gives 0.
        for (int k = 0; k < rangeCount; k++) {
            if (ranges[k].left <= index) {
                if (k + 1 >= rangeCount) {
                    return sentinel <= index ? -1 : ranges[k].top;
                }
                if (ranges[k + 1].left > index) {
                    return ranges[k].top;
                }
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.lazy.layout.I_2.K(SentinelRangeTable.class, builder, "[format=");
            builder.append(format);
            builder.append(" nbRanges=").append(rangeCount);
            builder.append(", range3=").append(Arrays.toString(ranges));
            builder.append(" sentinel=");
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.h(builder, sentinel, "]");
    }

}
