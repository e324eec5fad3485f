/*
 * Data holder that Gson fills from JSON, where the virtual_ad_config object becomes a map from
 * Long keys to VirtualAdConfigBean.
 */
package com.sdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class AdConfigBean {
   private long mConfigTime;
   @SerializedName("virtual_ad_config")
   private HashMap<Long, VirtualAdConfigBean> mVirtualAdConfigBeans;

   public AdConfigBean() {
      // Gson keeps this -1 when the JSON has no matching field, and the map stays null in that
      // case.
      this.mConfigTime = -1L;
   }

   public final long getMConfigTime() {
      return this.mConfigTime;
   }

   public final HashMap<Long, VirtualAdConfigBean> getMVirtualAdConfigBeans() {
      return this.mVirtualAdConfigBeans;
   }

   public final void setMConfigTime(long mConfigTime) {
      this.mConfigTime = mConfigTime;
   }

   public final void setMVirtualAdConfigBeans(HashMap<Long, VirtualAdConfigBean> mVirtualAdConfigBeans) {
      this.mVirtualAdConfigBeans = mVirtualAdConfigBeans;
   }
}
