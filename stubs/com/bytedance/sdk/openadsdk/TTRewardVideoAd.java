/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. Plays no video: showing it puts up the plain closable stand-in.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd extends StandInAd {
   TTRewardVideoAd(String codeId, TTAdNative.AdListener listener) {
      super(codeId, listener);
   }

   public void showRewardVideoAd(Activity activity) {
      this.showOver(activity, "Reward video");
   }
}
