/*
 * Joins two values through one of four static builders chosen by a fixed selector; unlike its
 * sibling classes it stores no function, only the selector.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.Unit;

public final class NewFaxZipFunction implements BiFunction {
    public final int kind;

    public NewFaxZipFunction(int i) {
        this.kind = i;
    }

    // Combines both values through the adapter selected by kind.
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return NewFaxPm$toolbarParameters$1.build((Boolean)obj, (Integer)obj2);
            // The argument order flips here: the first value is cast to List and the second to
            // Boolean, and they reach adaptOnCreate16 as Boolean then List, whereas kinds 0 and 2
            // expect the Boolean first.
            case 1:
                List faxes = (List)obj;
                return NewFaxPm.adaptOnCreate16((Boolean)obj2, faxes);
            case 2:
                return NewFaxPm.adaptOnCreate22((Boolean)obj, (List)obj2);
            default:
                return NewFaxPm.adaptHandleClickIfSendButtonDisabled40((Unit)obj, (Boolean)obj2);
        }
    }
}
