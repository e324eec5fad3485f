/*
 * Handles the ad SDK's dislike menu for a native express ad: a cancel is only logged, while
 * choosing an option logs it and empties the container passed in.
 */
package com.sdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.sdk.comm.AdLog;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
   final ViewGroup group;

   DislikeCallback(ViewGroup group) {
      this.group = group;
   }

   @Override
   public void onCancel() {
      AdLog.log("AdSdk-TtAdShowUtil", "点击取消");
   }

   @Override
   public void onSelected(int position, String value, boolean enforce) {
      AdLog.log("AdSdk-TtAdShowUtil", "点击 " + value);
      this.group.removeAllViews();
   }

   @Override
   public void onShow() {
   }
}
