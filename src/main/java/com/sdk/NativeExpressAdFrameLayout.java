/*
 * getTtData returns null until setTtData is called. The layout holds the ad and does nothing else
 * with it.
 */
package com.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * A container for a native express ad that keeps the ad object it shows.
 */
public final class NativeExpressAdFrameLayout extends FrameLayout {
   private TTNativeExpressAd mTtData;

   public NativeExpressAdFrameLayout(Context context) {
      super(context);
   }

   public final TTNativeExpressAd getTtData() {
      return this.mTtData;
   }

   public final void setTtData(TTNativeExpressAd ttData) {
      this.mTtData = ttData;
   }
}
