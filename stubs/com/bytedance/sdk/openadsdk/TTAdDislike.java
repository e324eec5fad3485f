/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. Only the dislike callback that the app implements.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
   interface DislikeInteractionCallback {
      void onCancel();

      void onSelected(int position, String value, boolean enforce);

      void onShow();
   }
}
