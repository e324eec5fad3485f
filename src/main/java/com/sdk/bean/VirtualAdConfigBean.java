/*
 * Gson fills the field from the real_ad_config key by reflection, and it stays null when that key
 * is missing.
 */
package com.sdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One virtual ad slot: the real ad that fills it.
 */
public final class VirtualAdConfigBean {
   @SerializedName("real_ad_config")
   private RealAdConfigBean mRealAdConfigBean;

   public final RealAdConfigBean getMRealAdConfigBean() {
      return this.mRealAdConfigBean;
   }
}
