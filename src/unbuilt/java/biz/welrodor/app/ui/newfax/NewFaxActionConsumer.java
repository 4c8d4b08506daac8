/*
 * Routes each value an RxJava stream emits to one of thirty static adapters, passing along a
 * stored Kotlin one-argument function so the adapter can apply it. The constructor fixes the
 * selector and the function for the life of the instance, and accept reads only those two fields,
 * so one instance always takes the same branch. Adapters for kinds 0 to 4 live in
 * GoToPaywallHelperKt and all the rest in NewFaxPm.
 */
package biz.welrodor.app.ui.newfax;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class NewFaxActionConsumer implements Consumer {
    /**
     * Selector read by accept: 0 to 28 pick a named branch, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever adapter kind selects; accept never calls
     * it directly.
     */
    public final Function1 function;

    /**
     * The function comes first and the selector second, the reverse of NewFaxBiFunction, where the
     * selector leads.
     */
    public NewFaxActionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Forwards the value to the adapter selected by kind.
    @Override
    public final void accept(Object obj) {
        // Each branch returns right after its adapter, so exactly one adapter runs per value; for
        // example kind 7 calls adaptObserveDataToResend79 and nothing else.
        switch (kind) {
            case 0:
                GoToPaywallHelperKt.adaptGoToPaywallConsumer0(function, obj);
                return;
            case 1:
                GoToPaywallHelperKt.adaptGoToPaywallConsumer1(function, obj);
                return;
            case 2:
                GoToPaywallHelperKt.adaptGoToPaywallConsumer2(function, obj);
                return;
            case 3:
                GoToPaywallHelperKt.adaptGoToPaywallConsumer3(function, obj);
                return;
            case 4:
                GoToPaywallHelperKt.adaptGoToPaywallConsumer4(function, obj);
                return;
            case 5:
                NewFaxPm.adaptObserveDataToResend77(function, obj);
                return;
            case 6:
                NewFaxPm.adaptObserveDataToResend78(function, obj);
                return;
            case 7:
                NewFaxPm.adaptObserveDataToResend79(function, obj);
                return;
            case 8:
                NewFaxPm.adaptObserveDataToResend80(function, obj);
                return;
            case 9:
                NewFaxPm.adaptObserveDataToResend81(function, obj);
                return;
            case 10:
                NewFaxPm.adaptObserveDataToResend82(function, obj);
                return;
            case 11:
                NewFaxPm.adaptOnCreate12(function, obj);
                return;
            case 12:
                NewFaxPm.adaptAddDocument68(function, obj);
                return;
            case 13:
                NewFaxPm.adaptOnCreate13(function, obj);
                return;
            case 14:
                NewFaxPm.adaptOnCreate15(function, obj);
                return;
            case 15:
                NewFaxPm.adaptOnCreate1(function, obj);
                return;
            case 16:
                NewFaxPm.adaptOnCreate20(function, obj);
                return;
            case 17:
                NewFaxPm.adaptOnCreate24(function, obj);
                return;
            case 18:
                NewFaxPm.adaptOnCreate25(function, obj);
                return;
            case 19:
                NewFaxPm.adaptOnCreate29(function, obj);
                return;
            case 20:
                NewFaxPm.adaptOnCreate2(function, obj);
                return;
            case 21:
                NewFaxPm.adaptOnCreate35(function, obj);
                return;
            case 22:
                NewFaxPm.adaptOnCreate37(function, obj);
                return;
            case 23:
                NewFaxPm.adaptConsumerCallback(function, obj);
                return;
            case 24:
                NewFaxPm.adaptClearDocuments50(function, obj);
                return;
            case 25:
                NewFaxPm.adaptClearDocuments51(function, obj);
                return;
            case 26:
                NewFaxPm.adaptClearDocuments53(function, obj);
                return;
            case 27:
                NewFaxPm.adaptAddDocument72(function, obj);
                return;
            case 28:
                NewFaxPm.adaptEditCoverPageDocument56(function, obj);
                return;
            // Catches 29 and every value outside 0 to 28, so a kind of 40 or -1 still ends in
            // adaptEditCoverPageDocument57 instead of being rejected here.
            default:
                NewFaxPm.adaptEditCoverPageDocument57(function, obj);
                return;
        }
    }
}
