/*
 * Adapts RxJava's Predicate to three shouldRetry helpers of the retryWithDelay extension, one per
 * kind, each given the wrapped Function1 and the tested item; the boolean they return is passed
 * straight back.
 */
package biz.welrodor.app.rx_utils;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class RetryPredicate implements Predicate {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public RetryPredicate(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final boolean test(Object obj) {
      switch (this.kind) {
         case 0:
            return RxExtensionsKt$retryWithDelay$1.shouldRetry(this.function, obj);
         case 1:
            return RxExtensionsKt$retryWithDelay$2.shouldRetry(this.function, obj);
         // Kind 2 and any larger or negative value land here.
         default:
            return RxExtensionsKt$retryWithDelay$4.shouldRetry(this.function, obj);
      }
   }
}
