/*
 * Implements RxJava's Predicate for the debug screen model: kind 0 tests items with
 * DebugPm.isEnabled, any other kind with isValid, each receiving the stored Function1 and the
 * item.
 */
package biz.welrodor.app.ui.info;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class DebugPredicate implements Predicate {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public DebugPredicate(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final boolean test(Object obj) {
      switch (this.kind) {
         case 0:
            return DebugPm.isEnabled(this.function, obj);
         default:
            return DebugPm.isValid(this.function, obj);
      }
   }
}
