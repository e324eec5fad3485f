/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. What every stand-in ad shares: showing it over an activity puts up a plain dialog
 * that names the ad, and closing that dialog is reported to the listener given at load.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

abstract class StandInAd {
   final String mCodeId;
   private final TTAdNative.AdListener mListener;

   StandInAd(String codeId, TTAdNative.AdListener listener) {
      this.mCodeId = codeId;
      this.mListener = listener;
   }

   /**
    * The SDK reports closing to a listener set on the ad itself.
    */
   final void showOver(Activity activity, String kind) {
      new AlertDialog.Builder(activity)
            .setTitle("Ad")
            .setMessage(kind + " " + this.mCodeId + " (stand-in)")
            .setPositiveButton("Close", null)
            .setOnDismissListener(dialog -> this.mListener.onAdClose())
            .show();
   }
}
