/*
 * Implements RxJava's Function for the debug screen model: kind 0 maps through the
 * enable-debug-menu action's mapAction helper, 1 to 4 through DebugPm's mapState, mapServer,
 * mapSettings and mapResult, and any other value through mapError, each given the stored Function1
 * and the item and returning its result.
 */
package biz.welrodor.app.ui.info;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DebugFunction implements Function {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public DebugFunction(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return DebugPm$handleEnableDebugMenuAction$2.mapAction(this.function, obj);
         case 1:
            return DebugPm.mapState(this.function, obj);
         case 2:
            return DebugPm.mapServer(this.function, obj);
         case 3:
            return DebugPm.mapSettings(this.function, obj);
         case 4:
            return DebugPm.mapResult(this.function, obj);
         default:
            return DebugPm.mapError(this.function, obj);
      }
   }
}
