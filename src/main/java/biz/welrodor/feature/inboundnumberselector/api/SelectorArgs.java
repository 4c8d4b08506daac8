/*
 * Abstract Parcelable base with no members; subclasses supply all parcel logic.
 */
package biz.welrodor.feature.inboundnumberselector.api;

import android.os.Parcelable;

public abstract class SelectorArgs implements Parcelable {
}
