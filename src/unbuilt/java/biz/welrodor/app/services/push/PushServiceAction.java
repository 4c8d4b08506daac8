/*
 * Implements RxJava's Action as a completion callback that holds no state besides kind: 0 calls
 * the push messaging service's onActionComplete, 1 MainPm.onSubscribeComplete, and any other value
 * MainPm.onUpdateComplete.
 */
package biz.welrodor.app.services.push;

import biz.welrodor.app.ui.main.MainPm;

import io.reactivex.functions.Action;

public final class PushServiceAction implements Action {

   /** Selects which handler runs. */
   public final int kind;

   public PushServiceAction(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            TheFirebaseMessagingService.onActionComplete();
            return;
         case 1:
            MainPm.onSubscribeComplete();
            return;
         default:
            MainPm.onUpdateComplete();
            return;
      }
   }
}
