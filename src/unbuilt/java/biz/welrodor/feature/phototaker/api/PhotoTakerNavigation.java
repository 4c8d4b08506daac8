/*
 * Returns a new androidx.navigation a_2 built from the close_photo_taker id on every call.
 */
package biz.welrodor.feature.phototaker.api;

import biz.welrodor.feature.phototaker.R;

public abstract class PhotoTakerNavigation {
    public static androidx.navigation.a_2 closeAction() {
        return new androidx.navigation.a_2(R.id.close_photo_taker);
    }
}
