/*
 * Implements RxJava's Action bound to one DebugPm instance: kinds 0 and 1 run the
 * enable-debug-menu completion and terminate callbacks, any other kind the server-change
 * completion callback, each receiving the stored pm.
 */
package biz.welrodor.app.ui.info;

import io.reactivex.functions.Action;

public final class DebugMenuAction implements Action {

   /** Selects which handler runs. */
   public final int kind;

   public final DebugPm pm;

   public DebugMenuAction(DebugPm debugPm, int kind) {
      this.kind = kind;
      this.pm = debugPm;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            DebugPm$handleEnableDebugMenuAction$6.onComplete(this.pm);
            return;
         case 1:
            DebugPm$handleEnableDebugMenuAction$6.onTerminate(this.pm);
            return;
         default:
            DebugPm$handleServerChangeAction$6.onComplete(this.pm);
            return;
      }
   }
}
