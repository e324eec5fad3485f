/*
 * Gson-mapped description of one concrete ad slot: its ad id, its data source and its kind of ad.
 * The public constants give the codes accepted for data_source and ad_type.
 */
package com.sdk.bean;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RealAdConfigBean {
   public static final int AD_DATA_SOURCE_GDT = 2;
   public static final int AD_DATA_SOURCE_MSDK = 3;
   public static final int AD_DATA_SOURCE_TT = 1;
   public static final int AD_TYPE_FULL_SCREEN_VIDEO = 4;
   public static final int AD_TYPE_INTERSTITIAL_EXPRESS = 3;
   public static final int AD_TYPE_NATIVE_EXPRESS = 2;
   public static final int AD_TYPE_REWARD = 5;
   public static final int AD_TYPE_SPLASH = 1;
   @SerializedName("ad_id")
   private String mAdId;
   @SerializedName("data_source")
   private int mAdDataSource;
   @SerializedName("ad_type")
   private int mAdType;

   /**
    * -1 matches none of the AD_ constants, so a bean whose JSON omits data_source or ad_type reads
    * as an unknown source and type; the id defaults to empty, not null.
    */
   public RealAdConfigBean() {
      this.mAdDataSource = -1;
      this.mAdType = -1;
      this.mAdId = "";
   }

   public final int getMAdDataSource() {
      return this.mAdDataSource;
   }

   public final String getMAdId() {
      return this.mAdId;
   }

   public final int getMAdType() {
      return this.mAdType;
   }

   public final void setMAdDataSource(int mAdDataSource) {
      this.mAdDataSource = mAdDataSource;
   }

   public final void setMAdId(String mAdId) {
      Intrinsics.checkParameterIsNotNull(mAdId, "<set-?>");
      this.mAdId = mAdId;
   }

   public final void setMAdType(int mAdType) {
      this.mAdType = mAdType;
   }
}
