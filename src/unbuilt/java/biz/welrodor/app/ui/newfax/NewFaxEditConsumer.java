/*
 * Passes each received value, with a stored one-argument function, to one of two static accept
 * methods chosen by a fixed selector.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class NewFaxEditConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public NewFaxEditConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Forwards the value to the lambda selected by kind.
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                NewFaxPm$editCoverPageDocument$6.accept(this.function, obj);
                return;
            // Any kind other than 0, such as 1 or 5, ends here and calls
            // NewFaxPm$onCreate$10.accept.
            default:
                NewFaxPm$onCreate$10.accept(this.function, obj);
                return;
        }
    }
}
