/*
 * Adapts RxJava's Function to two static helpers in the Rx extensions, picking one by kind and
 * handing it the wrapped Kotlin Function1 together with the incoming item.
 */
package biz.welrodor.app.rx_utils;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RetryDelayFunction implements Function {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public RetryDelayFunction(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return RxExtensionsKt$retryWithDelay$3.toDelay(this.function, obj);
         // Any kind other than 0, not only 1, takes this branch.
         default:
            return RxExtensionsKt.mapError(this.function, obj);
      }
   }
}
