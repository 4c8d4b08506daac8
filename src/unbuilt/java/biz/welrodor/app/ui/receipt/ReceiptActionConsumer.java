/*
 * Forwards each emitted value, together with a stored one-argument function, to one of twenty-five
 * static adapters, and returns nothing. The selector and the function are set once in the
 * constructor and only read by accept, so an instance always calls the same adapter.
 */
package biz.welrodor.app.ui.receipt;

import biz.welrodor.app.ui.sent_fax_card.SolriVikCardScreenPm;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Shared by the receipt and sent-fax-card screens: kinds 0 to 3 go to GetReceiptPm, 4 and above go
 * to SolriVikCardScreenPm.
 */
public final class ReceiptActionConsumer implements Consumer {
    /**
     * Read only by accept: 0 to 3 reach GetReceiptPm, 4 to 23 reach SolriVikCardScreenPm, and
     * every other value, negative ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Given unchanged to the selected adapter as its first argument; accept never calls it itself.
     */
    public final Function1 function;

    /**
     * Function first and selector second, the same order as the newfax consumers.
     */
    public ReceiptActionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    // Forwards the value to the adapter selected by kind.
    @Override
    public final void accept(Object obj) {
        // Each branch returns after its call, and kind n from 4 to 23 maps to
        // adaptSolriVikCardConsumer numbered n minus 4, so kind 10 calls
        // adaptSolriVikCardConsumer6.
        switch (this.kind) {
            case 0:
                GetReceiptPm.adaptGetReceiptConsumer0(this.function, obj);
                return;
            case 1:
                GetReceiptPm.adaptGetReceiptConsumer1(this.function, obj);
                return;
            case 2:
                GetReceiptPm.adaptGetReceiptConsumer2(this.function, obj);
                return;
            case 3:
                GetReceiptPm.adaptGetReceiptConsumer3(this.function, obj);
                return;
            // From here on the target class changes, so kinds below 4 and kinds from 4 up act on
            // different classes.
            case 4:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer0(this.function, obj);
                return;
            case 5:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer1(this.function, obj);
                return;
            case 6:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer2(this.function, obj);
                return;
            case 7:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer3(this.function, obj);
                return;
            case 8:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer4(this.function, obj);
                return;
            case 9:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer5(this.function, obj);
                return;
            case 10:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer6(this.function, obj);
                return;
            case 11:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer7(this.function, obj);
                return;
            case 12:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer8(this.function, obj);
                return;
            case 13:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer9(this.function, obj);
                return;
            case 14:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer10(this.function, obj);
                return;
            case 15:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer11(this.function, obj);
                return;
            case 16:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer12(this.function, obj);
                return;
            case 17:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer13(this.function, obj);
                return;
            case 18:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer14(this.function, obj);
                return;
            case 19:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer15(this.function, obj);
                return;
            case 20:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer16(this.function, obj);
                return;
            case 21:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer17(this.function, obj);
                return;
            case 22:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer18(this.function, obj);
                return;
            case 23:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer19(this.function, obj);
                return;
            // Besides 24, this catches negative kinds such as -1 and large ones such as 99, so
            // they also go to SolriVikCardScreenPm, not to GetReceiptPm.
            default:
                SolriVikCardScreenPm.adaptSolriVikCardConsumer20(this.function, obj);
                return;
        }
    }
}
