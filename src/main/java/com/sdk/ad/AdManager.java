/*
 * The holders are built lazily on the first getAdHolder call, which reads the config and parses it
 * with Gson. The map then lasts for the process, so a holder keeps its loaded ad between lookups.
 * getAdHolder is synchronized so two threads can't build the map at once. The config is read
 * through CommHolder.mContext, so CommHolder must be initialized first.
 */
package com.sdk.ad;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lightedge.lightassistant.R;
import com.sdk.AdHolder;
import com.sdk.bean.AdConfigBean;
import com.sdk.bean.VirtualAdConfigBean;
import com.sdk.comm.CommHolder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs ad tasks on the main thread and keeps one AdHolder for each virtual slot in the app's ad
 * config (res/raw/ad_config.json), read once on first use.
 */
public final class AdManager {
   private static HashMap<Long, AdHolder> sAdHolders;

   private AdManager() {
   }

   public static void postTask(Runnable task) {
      // Tasks run later on the main thread, in the order they were posted.
      new Handler(Looper.getMainLooper()).post(task);
   }

   /**
    * The holder of a configured slot; null for a slot the config doesn't name.
    */
   public static synchronized AdHolder getAdHolder(long virtualId) {
      if (sAdHolders == null) {
         sAdHolders = new HashMap<>();
         HashMap<Long, VirtualAdConfigBean> virtualConfigs = readAdConfig().getMVirtualAdConfigBeans();
         // A config without virtual slots leaves the map empty, so every lookup returns null.
         if (virtualConfigs != null) {
            for (Map.Entry<Long, VirtualAdConfigBean> entry : virtualConfigs.entrySet()) {
               sAdHolders.put(entry.getKey(), new AdHolder(entry.getValue().getMRealAdConfigBean()));
            }
         }
      }
      return sAdHolders.get(virtualId);
   }

   private static AdConfigBean readAdConfig() {
      try (Reader reader = new InputStreamReader(
            CommHolder.mContext.getResources().openRawResource(R.raw.ad_config), StandardCharsets.UTF_8)) {
         return new Gson().fromJson(reader, AdConfigBean.class);
      } catch (IOException e) {
         // A read failure surfaces from getAdHolder as an unchecked exception.
         throw new UncheckedIOException(e);
      }
   }
}
