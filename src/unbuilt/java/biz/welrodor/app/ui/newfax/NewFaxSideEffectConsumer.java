/*
 * Runs a side effect for each value by calling one of fourteen NewFaxPm adapters with the stored
 * one-argument function and the value, and returns nothing. The selector and function are fixed at
 * construction, so each instance always takes the same branch, and a different effect needs a
 * second instance.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class NewFaxSideEffectConsumer implements Consumer {
    /**
     * Values 0 to 12 have named branches; 13 and every other value fall to the default.
     */
    public final int kind;
    public final Function1 function;

    public NewFaxSideEffectConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Forwards the value to the adapter selected by kind.
    @Override
    public final void accept(Object obj) {
        // One adapter per call: each branch returns straight after its call, so for kind 9 only
        // adaptHandleDocumentActions85 runs.
        switch (this.kind) {
            case 0:
                NewFaxPm.adaptEditCoverPageDocument58(this.function, obj);
                return;
            case 1:
                NewFaxPm.adaptEditCoverPageDocument59(this.function, obj);
                return;
            case 2:
                NewFaxPm.adaptHandleLimitsWarningDetailsClicked46(this.function, obj);
                return;
            case 3:
                NewFaxPm.adaptHandleLimitsWarningDetailsClicked47(this.function, obj);
                return;
            case 4:
                NewFaxPm.adaptAddDocument73(this.function, obj);
                return;
            case 5:
                NewFaxPm.adaptHandleClickIfSendButtonDisabled42(this.function, obj);
                return;
            case 6:
                NewFaxPm.adaptObserveDataToResend74(this.function, obj);
                return;
            case 7:
                NewFaxPm.adaptSetHideKeyboardConditions66(this.function, obj);
                return;
            case 8:
                NewFaxPm.adaptSubscribeToRecipientData38(this.function, obj);
                return;
            case 9:
                NewFaxPm.adaptHandleDocumentActions85(this.function, obj);
                return;
            case 10:
                NewFaxPm.adaptHandleDocumentActions86(this.function, obj);
                return;
            case 11:
                NewFaxPm.adaptHandleDocumentActions87(this.function, obj);
                return;
            case 12:
                NewFaxPm.adaptObserveDataToResend75(this.function, obj);
                return;
            // Reached by 13 and by any unlisted value such as 20 or -1, all of which call
            // adaptObserveDataToResend76.
            default:
                NewFaxPm.adaptObserveDataToResend76(this.function, obj);
                return;
        }
    }
}
