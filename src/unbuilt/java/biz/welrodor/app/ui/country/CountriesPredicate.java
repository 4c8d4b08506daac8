/*
 * Implements RxJava's Predicate for the country list: kind 0 filters items with
 * CountriesPm.isMatching, any other kind with isSelected, each given the stored Function1 and
 * returning its answer unchanged.
 */
package biz.welrodor.app.ui.country;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class CountriesPredicate implements Predicate {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public CountriesPredicate(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final boolean test(Object obj) {
      switch (this.kind) {
         case 0:
            return CountriesPm.isMatching(this.function, obj);
         default:
            return CountriesPm.isSelected(this.function, obj);
      }
   }
}
