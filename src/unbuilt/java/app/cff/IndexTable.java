/*
 * Looks up values by position in a plain int array, and toString lists the whole array.
 */
package app.cff;

import java.util.Arrays;

public final class IndexTable extends CffStandardStrings {

    public int[] values;

    @Override
    public final int valueAt(int index) {
        // An index past the end gives 0 instead of throwing, but a negative index still throws
        // ArrayIndexOutOfBoundsException.
        return index < this.values.length? this.values[index] : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.lazy.layout.I_2.K(IndexTable.class, builder, "[fds=");

            builder.append(Arrays.toString(values));

        builder.append("]");
        return builder.toString();
    }

}
