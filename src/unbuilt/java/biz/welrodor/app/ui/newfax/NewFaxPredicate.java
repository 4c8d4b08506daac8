/*
 * Filters values by asking one of ten NewFaxPm adapters, chosen by a fixed selector, to judge the
 * stored function and the value.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class NewFaxPredicate implements Predicate {
    /**
     * 0 to 8 each have their own branch; anything else, such as 9 or -1, tests with
     * adaptHandleClickIfSendButtonDisabled41.
     */
    public final int kind;
    public final Function1 function;

    public NewFaxPredicate(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Tests the value with the adapter selected by kind.
    @Override
    public final boolean test(Object obj) {
        // The boolean comes straight from the adapter, so when this serves as an RxJava filter,
        // false drops the value and true lets it through.
        switch (this.kind) {
            case 0:
                return NewFaxPm.adaptAddDocument67(this.function, obj);
            case 1:
                return NewFaxPm.adaptAddDocument69(this.function, obj);
            case 2:
                return NewFaxPm.adaptOnCreate23(this.function, obj);
            case 3:
                return NewFaxPm.adaptOnCreate27(this.function, obj);
            case 4:
                return NewFaxPm.adaptOnCreate36(this.function, obj);
            case 5:
                return NewFaxPm.adaptAddDocument71(this.function, obj);
            case 6:
                return NewFaxPm.adaptClearDocuments48(this.function, obj);
            case 7:
                return NewFaxPm.adaptClearDocuments52(this.function, obj);
            case 8:
                return NewFaxPm.adaptNavigateWhenSendButtonClicked44(this.function, obj);
            default:
                return NewFaxPm.adaptHandleClickIfSendButtonDisabled41(this.function, obj);
        }
    }
}
