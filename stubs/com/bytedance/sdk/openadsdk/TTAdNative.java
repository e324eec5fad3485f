/*
 * Stand-in for the ad service SDK (com.bytedance.sdk.openadsdk), which no registry serves: not the
 * real service. It fetches nothing; each load hands back a stand-in ad of that kind at once.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;

/**
 * In the SDK this is an interface with a separate listener per ad kind, and a load may end in an
 * error callback.
 */
public final class TTAdNative {
   /** Hears that an ad loaded, and later that a shown ad was closed. */
   public interface AdListener {
      void onAdLoad(Object ad);

      void onAdClose();
   }

   private final Context mContext;

   public TTAdNative(Context context) {
      this.mContext = context;
   }

   public void loadSplashAd(String codeId, AdListener listener) {
      listener.onAdLoad(new TTSplashAd(this.mContext, codeId));
   }

   /** Native express ads come as a list, as a request may be filled with several. */
   public void loadNativeExpressAd(String codeId, AdListener listener) {
      listener.onAdLoad(Collections.singletonList(new TTNativeExpressAd(this.mContext, codeId, listener)));
   }

   public void loadInteractionExpressAd(String codeId, AdListener listener) {
      listener.onAdLoad(new TTNativeExpressAd(this.mContext, codeId, listener));
   }

   public void loadFullScreenVideoAd(String codeId, AdListener listener) {
      listener.onAdLoad(new TTFullScreenVideoAd(codeId, listener));
   }

   public void loadRewardVideoAd(String codeId, AdListener listener) {
      listener.onAdLoad(new TTRewardVideoAd(codeId, listener));
   }
}
