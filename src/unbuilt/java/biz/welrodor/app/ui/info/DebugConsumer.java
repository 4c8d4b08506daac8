/*
 * Implements RxJava's Consumer for the debug screen model as one class covering twenty DebugPm
 * handlers. The kind chosen at construction selects the handler in the switch, from consumeInput
 * at 0 to consumeSetting for the default; each receives the stored Function1 and the emitted item,
 * and nothing is returned to the stream.
 */
package biz.welrodor.app.ui.info;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DebugConsumer implements Consumer {

   /** Selects which handler runs. */
   public final int kind;

   /**
    * Kotlin lambda that each DebugPm handler receives as its first argument; it is fixed for the
    * life of the consumer.
    */
   public final Function1 function;

   /**
    * Kind and function cannot change afterwards, since both fields are final, so one instance
    * always routes to the same handler.
    */
   public DebugConsumer(Function1 function1, int kind) {
      this.kind = kind;
      this.function = function1;
   }

   @Override
   public final void accept(Object obj) {
      // A kind outside 0 to 18 is not rejected; it falls through to the default.
      switch (this.kind) {
         case 0:
            DebugPm.consumeInput(this.function, obj);
            return;
         case 1:
            DebugPm.consumeSelection(this.function, obj);
            return;
         case 2:
            DebugPm.consumeToggle(this.function, obj);
            return;
         case 3:
            DebugPm.consumeResult(this.function, obj);
            return;
         case 4:
            DebugPm.consumeError(this.function, obj);
            return;
         case 5:
            DebugPm.consumeState(this.function, obj);
            return;
         case 6:
            DebugPm.consumeClick(this.function, obj);
            return;
         case 7:
            DebugPm.consumeValue(this.function, obj);
            return;
         case 8:
            DebugPm.consumeEvent(this.function, obj);
            return;
         case 9:
            DebugPm.consumeAction(this.function, obj);
            return;
         case 10:
            DebugPm.consumeChange(this.function, obj);
            return;
         case 11:
            DebugPm.consumeUpdate(this.function, obj);
            return;
         case 12:
            DebugPm.consumeResponse(this.function, obj);
            return;
         case 13:
            DebugPm.consumeItem(this.function, obj);
            return;
         case 14:
            DebugPm.consumeFlag(this.function, obj);
            return;
         case 15:
            DebugPm.consumeCommand(this.function, obj);
            return;
         case 16:
            DebugPm.consumeMessage(this.function, obj);
            return;
         case 17:
            DebugPm.consumeSignal(this.function, obj);
            return;
         case 18:
            DebugPm.consumeData(this.function, obj);
            return;
         default:
            DebugPm.consumeSetting(this.function, obj);
            return;
      }
   }
}
