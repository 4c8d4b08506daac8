/*
 * Immutable pair of two flags, isCity and selected, with value equality: two instances are equal
 * exactly when both flags match, and hashCode agrees with equals.
 */
package biz.welrodor.feature.inboundnumberselector.internal.presentation.view.selection;

public final class SelectorItemType {

    public final boolean isCity;
    public final boolean selected;

    public SelectorItemType(boolean isCity, boolean selected) {
        this.isCity = isCity;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "SelectorItemType(isCity=" + isCity + ", selected=" + selected + ')';
    }

    @Override
    public int hashCode() {
        // Uses the Boolean.hashCode values 1231 and 1237 per flag; e.g. isCity true and selected
        // false gives 1231*31+1237 = 39398.
        var result = isCity ? 1231 : 1237;
        result = result * 31 + (selected ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectorItemType)) return false;

        var that = (SelectorItemType) other;

        if (isCity != that.isCity) return false;
        return selected == that.selected;
    }
}
