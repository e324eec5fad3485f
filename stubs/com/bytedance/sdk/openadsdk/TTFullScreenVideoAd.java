/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. Plays no video: showing it puts up the plain closable stand-in.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd extends StandInAd {
   TTFullScreenVideoAd(String codeId, TTAdNative.AdListener listener) {
      super(codeId, listener);
   }

   public void showFullScreenVideoAd(Activity activity) {
      this.showOver(activity, "Full-screen video");
   }
}
