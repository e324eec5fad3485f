/*
 * AdManager creates one holder per virtual slot from the slot's RealAdConfigBean. loadAd picks the
 * ad SDK call by ad type and passes this holder as the callback. onAdLoad wraps the result in an
 * AdBean tagged with that type, which getAd hands to a caller such as AdShowHelper once. The
 * listener hears about closes that the SDK reports through onAdClose.
 */
package com.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sdk.bean.AdBean;
import com.sdk.bean.RealAdConfigBean;
import com.sdk.comm.AdLog;

/**
 * Holds the ad of one virtual slot. It loads through the ad SDK by the slot's real config, hands a
 * loaded ad out once, and tells its listener when a shown ad was closed.
 */
public final class AdHolder implements TTAdNative.AdListener {
   private final RealAdConfigBean mRealAdConfig;
   private AdBean mAdBean;
   private AdListener mAdListener;

   public AdHolder(RealAdConfigBean realAdConfig) {
      this.mRealAdConfig = realAdConfig;
   }

   /**
    * Loads the slot's ad, unless one is held already.
    */
   public final void loadAd(Context context) {
      if (this.mAdBean != null) {
         return;
      }
      // A new TTAdNative is built on the given context for each load.
      TTAdNative adNative = new TTAdNative(context);
      String adId = this.mRealAdConfig.getMAdId();
      switch (this.mRealAdConfig.getMAdType()) {
         case RealAdConfigBean.AD_TYPE_SPLASH:
            adNative.loadSplashAd(adId, this);
            break;
         case RealAdConfigBean.AD_TYPE_NATIVE_EXPRESS:
            adNative.loadNativeExpressAd(adId, this);
            break;
         case RealAdConfigBean.AD_TYPE_INTERSTITIAL_EXPRESS:
            adNative.loadInteractionExpressAd(adId, this);
            break;
         case RealAdConfigBean.AD_TYPE_FULL_SCREEN_VIDEO:
            adNative.loadFullScreenVideoAd(adId, this);
            break;
         case RealAdConfigBean.AD_TYPE_REWARD:
            adNative.loadRewardVideoAd(adId, this);
            break;
         // An unknown type is logged and nothing loads, so getAd keeps returning null.
         default:
            AdLog.log("AdSdk-AdHolder", "no ad type " + this.mRealAdConfig.getMAdType());
      }
   }

   /**
    * Hands the held ad out and forgets it, so each loaded ad is shown once; null when none is held.
    */
   public final AdBean getAd() {
      AdBean adBean = this.mAdBean;
      this.mAdBean = null;
      return adBean;
   }

   public final void setAdListener(AdListener listener) {
      this.mAdListener = listener;
   }

   @Override
   public void onAdLoad(Object ad) {
      // Replaces any held ad. The type comes from the config, so AdShowHelper picks the matching
      // show call.
      this.mAdBean = new AdBean(ad, this.mRealAdConfig.getMAdType());
   }

   @Override
   public void onAdClose() {
      // With no listener set, the close goes unnoticed.
      if (this.mAdListener != null) {
         this.mAdListener.onAdClosed();
      }
   }

   /**
    * Its method does nothing by default; subclasses override onAdClosed.
    */
   public static class AdListener {
      public void onAdClosed() {
      }
   }
}
