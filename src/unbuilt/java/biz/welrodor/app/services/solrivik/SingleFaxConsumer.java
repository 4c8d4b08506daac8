/*
 * Implements RxJava's Consumer for the fax service, forwarding each emitted item with the stored
 * Function1 to a SingleFaxServiceImpl handler picked by kind: 0 consumeFax, 1 consumeResult, any
 * other value consumeError; nothing is returned to the stream.
 */
package biz.welrodor.app.services.solrivik;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SingleFaxConsumer implements Consumer {

   /** Selects which handler runs. */
   public final int kind;

   public final Function1 function;

   public SingleFaxConsumer(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final void accept(Object obj) {
      switch (this.kind) {
         case 0:
            SingleFaxServiceImpl.consumeFax(this.function, obj);
            return;
         case 1:
            SingleFaxServiceImpl.consumeResult(this.function, obj);
            return;
         default:
            SingleFaxServiceImpl.consumeError(this.function, obj);
            return;
      }
   }
}
