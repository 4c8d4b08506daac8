/*
 * Merges two stream values into one result by handing them, with a stored argument, to one of four
 * static adapters chosen by a fixed selector.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class NewFaxBiFunction implements BiFunction {
    public final int kind;
    /**
     * Its runtime type must suit kind: kinds 0 to 2 cast it to Function2 and every other kind
     * casts it to NewFaxPm, so a mismatch throws ClassCastException on the first apply.
     */
    public final Object arg;

    public NewFaxBiFunction(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    // Combines both values through the adapter selected by kind.
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return GoToPaywallHelperKt.adaptGoToPaywallCombiner((Function2) this.arg, obj, obj2);
            case 1:
                return NewFaxPm.adaptOnCreate10((Function2) this.arg, obj, obj2);
            case 2:
                return NewFaxPm.adaptNavigateWhenSendButtonClicked43((Function2) this.arg, obj, obj2);
            // Here the first value must be an Integer and the second a List, or the casts throw.
            default:
                Integer faxIndex = (Integer) obj;
                List recipients = (List) obj2;
                NewFaxPm pm = (NewFaxPm) this.arg;
                return NewFaxPm.adaptOnCreate34(pm, faxIndex, recipients);
        }
    }
}
