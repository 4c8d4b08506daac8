/*
 * Immutable holder of one visibility flag, with value equality so two states holding the same flag
 * compare equal.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation;

public final class GetFaxNumberCardState {

    public final boolean isVisible;

    public GetFaxNumberCardState(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public final boolean isVisible() {
        return isVisible;
    }

    @Override
    public int hashCode() {
        // Same values as Boolean.hashCode, 1231 when visible and 1237 when not, so equal states
        // always share a hash.
        return isVisible ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "GetFaxNumberCardState(isVisible=" + isVisible + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetFaxNumberCardState)) {
            return false;
        }
        GetFaxNumberCardState that = (GetFaxNumberCardState) other;
        return isVisible == that.isVisible;
    }
}
