/*
 * The type switch matches AdHolder.loadAd, so every type that can load has a show call here. A
 * type outside the five throws IllegalStateException.
 */
package com.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.sdk.bean.AdBean;
import com.sdk.bean.RealAdConfigBean;

/**
 * Shows a loaded ad through TtAdShowUtil by its ad type. Splash and native express ads go into the
 * container; the other types are shown over the activity.
 */
public final class AdShowHelper {
   private AdShowHelper() {
   }

   public static void showAd(AdBean adBean, Activity activity, ViewGroup container) {
      TtAdShowUtil util = TtAdShowUtil.instance;
      // adBean must be non-null, since its type is read at once.
      switch (adBean.getAdType()) {
         case RealAdConfigBean.AD_TYPE_SPLASH:
            util.showSplash(container, adBean, false);
            break;
         case RealAdConfigBean.AD_TYPE_NATIVE_EXPRESS:
            util.showNativeExpressContainer(activity, container, adBean);
            break;
         case RealAdConfigBean.AD_TYPE_INTERSTITIAL_EXPRESS:
            util.showInteractionExpressAd(activity, adBean);
            break;
         case RealAdConfigBean.AD_TYPE_FULL_SCREEN_VIDEO:
            util.showFullScreenVideo(activity, adBean);
            break;
         case RealAdConfigBean.AD_TYPE_REWARD:
            util.showRewardVideo(activity, adBean);
            break;
         default:
            throw new IllegalStateException("Check failed.");
      }
   }
}
