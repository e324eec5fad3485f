/*
 * Puts ads that are already loaded into an AdBean on screen, with one public entry per ad type.
 * Splash and native express ads are attached as views to a container from the caller, while
 * full-screen video, reward video and interstitial express ads are shown by the SDK against the
 * activity. Each entry first checks that getAdType equals its RealAdConfigBean constant and that
 * getAd holds the matching SDK class, and throws IllegalStateException when either check fails.
 * Native express ads also get a DislikeCallback bound to their container, and the container is
 * handed the ad when it is a NativeExpressAdFrameLayout. The class keeps no state beyond its
 * single instance.
 */
package com.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.sdk.bean.AdBean;
import com.sdk.bean.RealAdConfigBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class TtAdShowUtil {
   public static final TtAdShowUtil instance = new TtAdShowUtil();

   private TtAdShowUtil() {
   }

   /**
    * Wires the dislike menu to the container, so a chosen dislike option removes every view from
    * group, the ad view included.
    */
   private final void bindDislikeCallback(Activity activity, ViewGroup group, TTNativeExpressAd ad) {
      ad.setDislikeCallback(activity, new DislikeCallback(group));
   }

   private final void showNativeExpressAd(Activity activity, ViewGroup group, AdBean adBean) {
      Object adObject = adBean.getAd();
      // A loaded native express result may be a list; only its first ad is shown
      if (TypeIntrinsics.isMutableList(adObject)) {
         // Only element 0 is read, so an empty list throws IndexOutOfBoundsException here rather
         // than the IllegalStateException below.
         adObject = ((List)adObject).get(0);
      }

      if (adObject instanceof TTNativeExpressAd) {
         TTNativeExpressAd ad = (TTNativeExpressAd)adObject;
         this.bindDislikeCallback(activity, group, ad);
         View adView = ad.getExpressAdView();
         Intrinsics.checkExpressionValueIsNotNull(adView, "adView");
         // An express view that already has a parent must be detached before addView, which throws
         // IllegalStateException for a child that already has a parent; here the old parent is
         // emptied entirely.
         ViewParent parent = adView.getParent();
         if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeAllViews();
         }

         // The container is forced VISIBLE in case it was hidden, and then receives the ad view.
         group.setVisibility(View.VISIBLE);
         group.addView(adView);
         // Only a NativeExpressAdFrameLayout is handed the ad object; any other ViewGroup just
         // hosts the view.
         if (group instanceof NativeExpressAdFrameLayout) {
            ((NativeExpressAdFrameLayout)group).setTtData(ad);
         }

      } else {
         throw new IllegalStateException("Check failed.");
      }
   }

   public final void showFullScreenVideo(Activity activity, AdBean ttAdBean) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(ttAdBean, "ttAdBean");
      // Both the declared type (4) and the runtime class must match; a bean whose type and payload
      // disagree fails one of the two checks with the same message.
      if (ttAdBean.getAdType() == RealAdConfigBean.AD_TYPE_FULL_SCREEN_VIDEO) {
         Object adObject = ttAdBean.getAd();
         if (adObject instanceof TTFullScreenVideoAd) {
            ((TTFullScreenVideoAd)adObject).showFullScreenVideoAd(activity);
         } else {
            throw new IllegalStateException("Check failed.");
         }
      } else {
         throw new IllegalStateException("Check failed.");
      }
   }

   public final void showInteractionExpressAd(Activity activity, AdBean ttAdBean) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(ttAdBean, "ttAdBean");
      // The ad is shown over the activity, and no container is involved.
      if (ttAdBean.getAdType() == RealAdConfigBean.AD_TYPE_INTERSTITIAL_EXPRESS) {
         Object adObject = ttAdBean.getAd();
         if (adObject instanceof TTNativeExpressAd) {
            ((TTNativeExpressAd)adObject).showInteractionExpressAd(activity);
         } else {
            throw new IllegalStateException("Check failed.");
         }
      } else {
         throw new IllegalStateException("Check failed.");
      }
   }

   public final void showNativeExpressContainer(Activity activity, ViewGroup container, AdBean ttAdBean) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(container, "container");
      Intrinsics.checkParameterIsNotNull(ttAdBean, "ttAdBean");
      // The only type here that needs a container from the caller.
      if (ttAdBean.getAdType() == RealAdConfigBean.AD_TYPE_NATIVE_EXPRESS) {
         this.showNativeExpressAd(activity, container, ttAdBean);
      } else {
         throw new IllegalStateException("Check failed.");
      }
   }

   public final void showRewardVideo(Activity activity, AdBean ttAdBean) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(ttAdBean, "ttAdBean");
      if (ttAdBean.getAdType() == RealAdConfigBean.AD_TYPE_REWARD) {
         Object adObject = ttAdBean.getAd();
         if (adObject instanceof TTRewardVideoAd) {
            ((TTRewardVideoAd)adObject).showRewardVideoAd(activity);
         } else {
            throw new IllegalStateException("Check failed.");
         }
      } else {
         throw new IllegalStateException("Check failed.");
      }
   }

   /**
    * When notAllowSdkCountdown is true, setNotAllowSdkCountdown is called on the splash ad before
    * its view is fetched and attached to the container.
    */
   public final void showSplash(ViewGroup container, AdBean ttAdBean, boolean notAllowSdkCountdown) {
      Intrinsics.checkParameterIsNotNull(container, "container");
      Intrinsics.checkParameterIsNotNull(ttAdBean, "ttAdBean");
      if (ttAdBean.getAdType() == RealAdConfigBean.AD_TYPE_SPLASH) {
         Object adObject = ttAdBean.getAd();
         if (adObject instanceof TTSplashAd) {
            if (notAllowSdkCountdown) {
               ((TTSplashAd)adObject).setNotAllowSdkCountdown();
            }

            View splashView = ((TTSplashAd)adObject).getSplashView();
            Intrinsics.checkExpressionValueIsNotNull(splashView, "value.splashView");
            // Same detach step as for native express views: the splash view's previous parent is
            // cleared so that addView below does not fail.
            ViewParent parent = splashView.getParent();
            if (parent instanceof ViewGroup) {
               ((ViewGroup)parent).removeAllViews();
            }

            container.setVisibility(View.VISIBLE);
            container.addView(splashView);
         } else {
            throw new IllegalStateException("Check failed.");
         }
      } else {
         throw new IllegalStateException("Check failed.");
      }
   }
}
