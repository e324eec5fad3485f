/*
 * log writes at verbose level; debug and info use their own levels. The tests find records through
 * Robolectric's ShadowLog by the tag passed here.
 */
package com.sdk.comm;

import android.util.Log;

/**
 * The sdk's log: each level goes to android.util.Log under the caller's tag.
 */
public final class AdLog {
   private AdLog() {
   }

   public static void debug(String tag, String msg) {
      Log.d(tag, msg);
   }

   public static void info(String tag, String msg) {
      Log.i(tag, msg);
   }

   public static void log(String tag, String msg) {
      Log.v(tag, msg);
   }
}
