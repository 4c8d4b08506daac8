/*
 * Click listener that forwards every view click to Screen.onViewClick.
 */
package biz.welrodor.app.ui.common;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      Screen.onViewClick(view);
   }
}
