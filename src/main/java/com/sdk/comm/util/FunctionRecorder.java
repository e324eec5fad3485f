/*
 * Each feature number has its own key. Recording feature 3 twice moves key_function_record_3 from
 * 0 to 1 to 2.
 */
package com.sdk.comm.util;

/**
 * Counts in the preference store how often each feature number was used.
 */
public final class FunctionRecorder {
   private FunctionRecorder() {
   }

   public static void recordFunction(int function) {
      CommUtil.Preference preference = CommUtil.getSharedPreference();
      String key = "key_function_record_" + function;
      preference.put(key, preference.getLong(key, 0L) + 1L);
   }
}
