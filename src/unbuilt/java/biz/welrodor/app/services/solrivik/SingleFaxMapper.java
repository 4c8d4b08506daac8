/*
 * Implements RxJava's Function for the fax service: each item and the stored Function1 go to a
 * static mapper chosen by kind, 0 for the preview URL mapping, 1 mapFax, 2 mapFaxes, any other
 * value mapResponse, and that mapper's result becomes the emitted value.
 */
package biz.welrodor.app.services.solrivik;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SingleFaxMapper implements Function {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public SingleFaxMapper(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return SingleFaxServiceImpl$getPreviewUrlWithSource$1.mapPreviewUrl(this.function, obj);
         case 1:
            return SingleFaxServiceImpl.mapFax(this.function, obj);
         case 2:
            return SingleFaxServiceImpl.mapFaxes(this.function, obj);
         default:
            return SingleFaxServiceImpl.mapResponse(this.function, obj);
      }
   }
}
