/*
 * Dialog button listener that passes the dialog and the pressed button value to onCancelClick.
 */
package biz.welrodor.app.ui.info;

import android.content.DialogInterface;

public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      PasswordForDebugMenuDialog.onCancelClick(dialogInterface, which);
   }
}
