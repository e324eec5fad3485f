/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. Its express view is a plain labelled box; tapping it opens the dislike choice,
 * whose answer goes to the dislike callback. As an interstitial it puts up the closable stand-in.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class TTNativeExpressAd extends StandInAd {
   private static final String[] DISLIKE_REASONS = {"Not interested", "Seen too often"};
   private final TextView mExpressAdView;
   private Activity mDislikeActivity;
   private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

   TTNativeExpressAd(Context context, String codeId, TTAdNative.AdListener listener) {
      super(codeId, listener);
      this.mExpressAdView = new TextView(context);
      this.mExpressAdView.setText("Express ad " + codeId + " (stand-in)");
      this.mExpressAdView.setBackgroundColor(Color.LTGRAY);
      // In the SDK a tap counts as an ad click, and the view needs render() first. Here the view
      // is ready at once, and a tap opens the dislike list.
      this.mExpressAdView.setOnClickListener(view -> this.showDislike());
   }

   public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
      this.mDislikeActivity = activity;
      this.mDislikeCallback = callback;
   }

   public View getExpressAdView() {
      return this.mExpressAdView;
   }

   public void showInteractionExpressAd(Activity activity) {
      this.showOver(activity, "Interstitial");
   }

   private void showDislike() {
      if (this.mDislikeCallback == null) {
         return;
      }
      TTAdDislike.DislikeInteractionCallback callback = this.mDislikeCallback;
      new AlertDialog.Builder(this.mDislikeActivity)
            .setItems(DISLIKE_REASONS, (dialog, which) -> callback.onSelected(which, DISLIKE_REASONS[which], false))
            .setNegativeButton("Cancel", (dialog, which) -> callback.onCancel())
            .show();
      callback.onShow();
   }
}
