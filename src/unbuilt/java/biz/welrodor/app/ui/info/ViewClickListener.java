/*
 * Implements a view click listener that stores three untyped values and the kind, then on each
 * click casts them to the types the chosen static handler expects and calls it with the clicked
 * view last. Kind 0 calls the password dialog's onConfirmClick; kind 1 and any other value call
 * library helpers.
 */
package biz.welrodor.app.ui.info;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;

import io.intercom.android.sdk.blocks.VideoFile;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener implements View.OnClickListener {

   /** Selects which handler runs. */
   public final int kind;

   /**
    * Held as Object so one class serves handlers with different parameter types; the cast happens
    * only at click time.
    */
   public final Object receiver;

   public final Object firstArg;

   public final Object secondArg;

   public ViewClickListener(Object receiver, Object firstArg, Object secondArg, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            // A receiver or argument of the wrong type throws ClassCastException here on click,
            // not at construction.
            PasswordForDebugMenuDialog.onConfirmClick((PasswordForDebugMenuDialog) this.receiver, (TextInputEditText) this.firstArg, (View) this.secondArg, view);
            return;
         case 1:
            VideoFile.a((ImageView) this.receiver, (WebView) this.firstArg, (String) this.secondArg, view);
            return;
         default:
            DatePickerQuestionKt.b((com.google.android.material.timepicker.j_2) this.receiver, (Answer) this.firstArg, (Function1) this.secondArg, view);
            return;
      }
   }
}
