/*
 * Implements RxJava's Function for the country list screen, mapping each item through a
 * CountriesPm helper chosen by kind (0 mapCountries, 1 mapQuery, 2 mapSelection, any other
 * mapState) with the stored Function1, and returning that helper's result.
 */
package biz.welrodor.app.ui.country;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class CountriesFunction implements Function {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public CountriesFunction(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return CountriesPm.mapCountries(this.function, obj);
         case 1:
            return CountriesPm.mapQuery(this.function, obj);
         case 2:
            return CountriesPm.mapSelection(this.function, obj);
         default:
            return CountriesPm.mapState(this.function, obj);
      }
   }
}
