/*
 * Implements RxJava's Function for the nested enable-debug-menu step: kind 0 passes the stored
 * Function1 and item to its mapResult helper, any other kind to mapError, and returns what that
 * helper gives back.
 */
package biz.welrodor.app.ui.info;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DebugMenuFunction implements Function {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public DebugMenuFunction(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return DebugPm$handleEnableDebugMenuAction$2$1.mapResult(this.function, obj);
         default:
            return DebugPm$handleEnableDebugMenuAction$2$1.mapError(this.function, obj);
      }
   }
}
