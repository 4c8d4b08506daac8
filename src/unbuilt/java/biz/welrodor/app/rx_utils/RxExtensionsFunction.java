/*
 * Implements RxJava's Function by forwarding each item plus the stored Function1 to one of six
 * static helpers chosen by kind: 0, 1 and 2 go to toDelay of three retryWithDelay variants, 3 to
 * mapResult, 4 to mapValue, and any other value to mapItem.
 */
package biz.welrodor.app.rx_utils;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RxExtensionsFunction implements Function {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public RxExtensionsFunction(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return RxExtensionsKt$retryWithDelay$1.toDelay(this.function, obj);
         case 1:
            return RxExtensionsKt$retryWithDelay$2.toDelay(this.function, obj);
         case 2:
            return RxExtensionsKt$retryWithDelay$4.toDelay(this.function, obj);
         case 3:
            return RxExtensionsKt.mapResult(this.function, obj);
         case 4:
            return RxExtensionsKt.mapValue(this.function, obj);
         default:
            return RxExtensionsKt.mapItem(this.function, obj);
      }
   }
}
