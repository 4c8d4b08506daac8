/*
 * Carries a format number and a range count along with the inherited supplements array, and
 * exposes all three only through toString. A null supplements array prints as "null".
 */
package app.cff;

import java.util.Arrays;

public final class SupplementedFormat extends BaseFormat {

    public int format;
    public int nRanges;


    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        androidx.compose.foundation.lazy.layout.I_2.K(SupplementedFormat.class, builder, "[format=");
            builder.append(format);
            builder.append(", nRanges=").append(nRanges);
            builder.append(", supplement=").append(Arrays.toString(supplements));
        builder.append("]");
        return builder.toString();
    }

}
