/*
 * Process-wide holder for the Application and the CommProxy, filled by init; EventReporter reaches
 * the proxy through getCommProxy, so init must run before any event is sent.
 */
package com.sdk.comm;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class CommHolder {
   public static CommProxy mCommProxy;
   public static Application mContext;
   public static final CommHolder instance = new CommHolder();

   private CommHolder() {
   }

   public final CommProxy getCommProxy() {
      CommProxy commProxy = mCommProxy;
      if (commProxy != null) {
         return commProxy;
      } else {
         // While mCommProxy is null, as it is before init, this throws
         // UninitializedPropertyAccessException instead of returning null.
         Intrinsics.throwUninitializedPropertyAccessException("mCommProxy");
         throw null;
      }
   }

   public final void init(Application application, CommProxy commProxy) {
      Intrinsics.checkParameterIsNotNull(application, "application");
      Intrinsics.checkParameterIsNotNull(commProxy, "commProxy");
      mCommProxy = commProxy;
      mContext = application;
   }
}
