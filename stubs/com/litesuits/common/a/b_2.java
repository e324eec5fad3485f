/*
 * Stand-in for an outside toast helper (com.litesuits.common.a.b_2) that no registry serves under
 * this name: h(text) shows the text as a short toast.
 */
package com.litesuits.common.a;

import android.content.Context;
import android.widget.Toast;

public final class b_2 {
   private final Context mContext;

   public b_2(Context context) {
      this.mContext = context;
   }

   public void h(String text) {
      Toast.makeText(this.mContext, text, Toast.LENGTH_SHORT).show();
   }
}
