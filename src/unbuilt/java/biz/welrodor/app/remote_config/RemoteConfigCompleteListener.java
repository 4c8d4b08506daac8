/*
 * Routes a finished Play services Task to one of two static FirebaseRemoteConfigImpl handlers,
 * chosen by the kind set at construction, passing the stored impl along with the task.
 */
package biz.welrodor.app.remote_config;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigCompleteListener implements OnCompleteListener {

   /** Selects which handler runs. */
   public final int kind;

   public final FirebaseRemoteConfigImpl impl;

   public RemoteConfigCompleteListener(FirebaseRemoteConfigImpl firebaseRemoteConfigImpl, int kind) {
      this.kind = kind;
      this.impl = firebaseRemoteConfigImpl;
   }

   @Override
   public final void onComplete(Task task) {
      switch (this.kind) {
         case 0:
            FirebaseRemoteConfigImpl.onFetchComplete(this.impl, task);
            return;
         // Every kind other than 0 ends up here, including negative values.
         default:
            FirebaseRemoteConfigImpl.onActivateComplete(this.impl, task);
            return;
      }
   }
}
