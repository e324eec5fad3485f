/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. Its view is a plain labelled box; it runs no countdown of its own.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class TTSplashAd {
   private final TextView mSplashView;

   TTSplashAd(Context context, String codeId) {
      this.mSplashView = new TextView(context);
      this.mSplashView.setText("Splash ad " + codeId + " (stand-in)");
      this.mSplashView.setBackgroundColor(Color.LTGRAY);
   }

   /**
    * Empty here; in the SDK it turns off the SDK's own countdown.
    */
   public void setNotAllowSdkCountdown() {
   }

   public View getSplashView() {
      return this.mSplashView;
   }
}
