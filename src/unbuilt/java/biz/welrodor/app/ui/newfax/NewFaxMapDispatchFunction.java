/*
 * Turns each incoming value into a new one by calling one of thirty static adapters with the
 * stored Kotlin function and the value, then returning the adapter's result unchanged. Kinds 0 and
 * 1 go to the applyMapper methods of NewFaxPm$onCreate$12 and NewFaxPm$onCreate$19, kinds 2 and 3
 * go to GoToPaywallHelperKt, and every other kind goes to an adapt method on NewFaxPm. Both fields
 * are final, so an instance keeps one mapping for its whole life.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class NewFaxMapDispatchFunction implements Function {
    /**
     * Only 0 to 28 have their own branch; any other value, negative or large, maps through
     * adaptSetHideKeyboardConditions63.
     */
    public final int kind;
    /**
     * Never invoked here, only forwarded, so the result depends on this function together with the
     * chosen adapter.
     */
    public final Function1 function;

    public NewFaxMapDispatchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Maps the value with the adapter selected by kind.
    @Override
    public final Object apply(Object obj) {
        // The adapter's return value is passed straight back, so an RxJava 2 operator such as map
        // would report a null from an adapter as an error.
        switch (this.kind) {
            case 0:
                return NewFaxPm$onCreate$12.applyMapper(this.function, obj);
            case 1:
                return NewFaxPm$onCreate$19.applyMapper(this.function, obj);
            case 2:
                return GoToPaywallHelperKt.adaptGoToPaywallMapper0(this.function, obj);
            case 3:
                return GoToPaywallHelperKt.adaptGoToPaywallMapper1(this.function, obj);
            case 4:
                return NewFaxPm.adaptOnCreate0(this.function, obj);
            case 5:
                return NewFaxPm.adaptOnCreate11(this.function, obj);
            case 6:
                return NewFaxPm.adaptOnCreate14(this.function, obj);
            case 7:
                return NewFaxPm.adaptOnCreate18(this.function, obj);
            case 8:
                return NewFaxPm.adaptOnCreate19(this.function, obj);
            case 9:
                return NewFaxPm.adaptOnCreate21(this.function, obj);
            case 10:
                return NewFaxPm.adaptOnCreate26(this.function, obj);
            case 11:
                return NewFaxPm.adaptOnCreate28(this.function, obj);
            case 12:
                return NewFaxPm.adaptOnCreate30(this.function, obj);
            case 13:
                return NewFaxPm.adaptAddDocument70(this.function, obj);
            case 14:
                return NewFaxPm.adaptOnCreate31(this.function, obj);
            case 15:
                return NewFaxPm.adaptOnCreate32(this.function, obj);
            case 16:
                return NewFaxPm.adaptOnCreate5(this.function, obj);
            case 17:
                return NewFaxPm.adaptOnCreate6(this.function, obj);
            case 18:
                return NewFaxPm.adaptOnCreate7(this.function, obj);
            case 19:
                return NewFaxPm.adaptOnCreate8(this.function, obj);
            case 20:
                return NewFaxPm.adaptOnCreate9(this.function, obj);
            case 21:
                return NewFaxPm.adaptClearDocuments49(this.function, obj);
            case 22:
                return NewFaxPm.adaptClearDocuments54(this.function, obj);
            case 23:
                return NewFaxPm.adaptEditCoverPageDocument55(this.function, obj);
            case 24:
                return NewFaxPm.adaptEditCoverPageDocument60(this.function, obj);
            case 25:
                return NewFaxPm.adaptHandleLimitsWarningDetailsClicked45(this.function, obj);
            case 26:
                return NewFaxPm.adaptMapperCallback(this.function, obj);
            case 27:
                return NewFaxPm.adaptHandleImageCroppedEvent83(this.function, obj);
            case 28:
                return NewFaxPm.adaptSetHideKeyboardConditions62(this.function, obj);
            // Reached by kind 29 and by every value outside 0 to 28, for instance 30 or -2.
            default:
                return NewFaxPm.adaptSetHideKeyboardConditions63(this.function, obj);
        }
    }
}
