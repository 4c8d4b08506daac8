/*
 * Implements RxJava's Consumer for the country list screen, sending each item and the stored
 * Function1 to a CountriesPm handler picked by kind: 0 consumeQuery, 1 consumeSelection, 2
 * consumeCountries, any other value consumeError.
 */
package biz.welrodor.app.ui.country;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CountriesConsumer implements Consumer {

   /** Selects which handler runs. */
   public final int kind;

   /**
    * Passed as first argument to the selected handler.
    */
   public final Function1 function;

   public CountriesConsumer(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 0:
            CountriesPm.consumeQuery(this.function, obj);
            return;
         case 1:
            CountriesPm.consumeSelection(this.function, obj);
            return;
         case 2:
            CountriesPm.consumeCountries(this.function, obj);
            return;
         default:
            CountriesPm.consumeError(this.function, obj);
            return;
      }
   }
}
