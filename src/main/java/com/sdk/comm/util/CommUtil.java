/*
 * Shared helpers over CommHolder.mContext, so CommHolder must be initialized before they are used.
 * Each getSharedPreference call wraps the same private comm_preference file in a new Preference.
 * Writes go through apply(), so later reads in the process see them at once while the disk write
 * happens in the background.
 */
package com.sdk.comm.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;

import com.sdk.comm.CommHolder;

public final class CommUtil {
   private static final String PREFERENCE_NAME = "comm_preference";

   private CommUtil() {
   }

   /**
    * Runs first in each screen's onCreate: the screens are laid out for portrait only.
    */
   public static void setupActivity(Activity activity) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
   }

   /**
    * The app's preference store, over the SharedPreferences of the Application CommHolder holds.
    */
   public static Preference getSharedPreference() {
      return new Preference(CommHolder.mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE));
   }

   /**
    * Holds only boolean and long values. Callers store ints as longs, as BoostState does with its
    * percent.
    */
   public static final class Preference {
      private final SharedPreferences mPreferences;

      Preference(SharedPreferences preferences) {
         this.mPreferences = preferences;
      }

      public boolean getBoolean(String key, boolean defaultValue) {
         return this.mPreferences.getBoolean(key, defaultValue);
      }

      public long getLong(String key, long defaultValue) {
         return this.mPreferences.getLong(key, defaultValue);
      }

      public void put(String key, boolean value) {
         this.mPreferences.edit().putBoolean(key, value).apply();
      }

      public void put(String key, long value) {
         this.mPreferences.edit().putLong(key, value).apply();
      }
   }
}
