/*
 * Maps each value through one of three NewFaxPm adapters, chosen by a fixed selector and given the
 * stored one-argument function.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class NewFaxMapFunction implements Function {
    public final int kind;
    public final Function1 function;

    public NewFaxMapFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Maps the value with the adapter selected by kind.
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return NewFaxPm.adaptSetHideKeyboardConditions64(this.function, obj);
            case 1:
                return NewFaxPm.adaptSetHideKeyboardConditions65(this.function, obj);
            // Every kind except 0 and 1, for example 2 or 9, maps through
            // adaptSubscribeToRecipientData39.
            default:
                return NewFaxPm.adaptSubscribeToRecipientData39(this.function, obj);
        }
    }
}
