/*
 * An immutable pair built by AdHolder.onAdLoad. AdShowHelper switches on the type to decide how
 * the object is shown, so the type must match the object.
 */
package com.sdk.bean;

/**
 * A loaded ad: the ad SDK's object (or list of objects) and its RealAdConfigBean AD_TYPE_* code.
 */
public final class AdBean {
   private final Object mAd;
   private final int mAdType;

   public AdBean(Object ad, int adType) {
      this.mAd = ad;
      this.mAdType = adType;
   }

   public final Object getAd() {
      return this.mAd;
   }

   public final int getAdType() {
      return this.mAdType;
   }
}
