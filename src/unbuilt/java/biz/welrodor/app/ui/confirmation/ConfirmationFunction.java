/*
 * Implements RxJava's Function as one shared adapter for several screen models. The kind chosen at
 * construction picks the target: 0 to 3 ConfirmationPm, 4 to 6 ConfirmationBalancePm, 7 and 8
 * GetReceiptPm, 9 PreviewMapper, 10 to 12 SolriVikCardScreenPm, 13 to 17 SimpleWebViewPm, and 18
 * and every other value the create-and-send casts. Each target receives the stored Function1 and
 * the item, and its result is returned unchanged.
 */
package biz.welrodor.app.ui.confirmation;

import shared.HashCodeUtil;

import biz.welrodor.app.ui.confirmation_balance.ConfirmationBalancePm;
import biz.welrodor.app.ui.receipt.GetReceiptPm;
import biz.welrodor.app.ui.sent_fax_card.PreviewMapper;
import biz.welrodor.app.ui.sent_fax_card.SolriVikCardScreenPm;
import biz.welrodor.app.ui.simplewebview.SimpleWebViewPm;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import sending.create_and_send.CreateAndSendEvent;
import sending.create_and_send.CreateAndSendState;

public final class ConfirmationFunction implements Function {

   /** Selects which handler runs. */
   public final int kind;

   /**
    * Kotlin lambda handed unchanged as the first argument to whichever target the kind selects.
    */
   public final Function1 function;

   public ConfirmationFunction(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return ConfirmationPm.mapState(this.function, obj);
         case 1:
            return ConfirmationPm.mapPrice(this.function, obj);
         case 2:
            return ConfirmationPm.mapBalance(this.function, obj);
         case 3:
            return ConfirmationPm.mapResult(this.function, obj);
         case 4:
            return ConfirmationBalancePm.mapState(this.function, obj);
         case 5:
            return ConfirmationBalancePm.mapBalance(this.function, obj);
         case 6:
            return ConfirmationBalancePm.mapResult(this.function, obj);
         case 7:
            return GetReceiptPm.mapState(this.function, obj);
         case 8:
            return GetReceiptPm.mapResult(this.function, obj);
         case 9:
            return PreviewMapper.mapPreview(this.function, obj);
         case 10:
            return SolriVikCardScreenPm.mapFax(this.function, obj);
         case 11:
            return SolriVikCardScreenPm.mapPreview(this.function, obj);
         case 12:
            return SolriVikCardScreenPm.mapState(this.function, obj);
         case 13:
            return SimpleWebViewPm.mapUrl(this.function, obj);
         case 14:
            return SimpleWebViewPm.mapTitle(this.function, obj);
         case 15:
            return SimpleWebViewPm.mapState(this.function, obj);
         case 16:
            return SimpleWebViewPm.mapProgress(this.function, obj);
         case 17:
            return SimpleWebViewPm.mapError(this.function, obj);
         // Kind 18 and the default make the identical invokeChecked call on the function and item;
         // they differ only in the cast, so a non-null result of another type throws
         // ClassCastException here.
         case 18:
            return (CreateAndSendEvent) HashCodeUtil.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
         // Negative kinds and any above 18 also take this branch and expect a CreateAndSendState.
         default:
            return (CreateAndSendState) HashCodeUtil.invokeChecked(this.function, "$tmp0", obj, "p0", obj);
      }
   }
}
