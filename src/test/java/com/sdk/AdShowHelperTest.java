package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.bean.AdBean;
import com.sdk.bean.RealAdConfigBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdShowHelperTest {
   /**
    * JUnit builds a new test instance per test, so every test gets its own started activity.
    */
   private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

   private AdBean load(int adType) {
      RealAdConfigBean config = new RealAdConfigBean();
      config.setMAdId("ad" + adType);
      config.setMAdType(adType);
      AdHolder holder = new AdHolder(config);
      holder.loadAd(this.activity);
      return holder.getAd();
   }

   @Test
   public void eachTypeIsShownByItsKind() {
      FrameLayout splash = new FrameLayout(this.activity);
      // The container starts hidden so the test can see showAd make it visible.
      splash.setVisibility(View.GONE);
      AdShowHelper.showAd(load(RealAdConfigBean.AD_TYPE_SPLASH), this.activity, splash);
      assertEquals(View.VISIBLE, splash.getVisibility());
      assertEquals(1, splash.getChildCount());

      NativeExpressAdFrameLayout express = new NativeExpressAdFrameLayout(this.activity);
      AdBean expressBean = load(RealAdConfigBean.AD_TYPE_NATIVE_EXPRESS);
      AdShowHelper.showAd(expressBean, this.activity, express);
      // The express bean holds a list. The helper should use its first ad both as the layout's
      // data and as the shown view.
      TTNativeExpressAd first = (TTNativeExpressAd) ((List<?>) expressBean.getAd()).get(0);
      assertSame(first, express.getTtData());
      assertSame(first.getExpressAdView(), express.getChildAt(0));

      // Types 3 to 5 need no container, and each should put up a dialog. Dismissing it ensures the
      // next latest dialog is the new one.
      for (int adType = 3; adType <= 5; adType++) {
         AdShowHelper.showAd(load(adType), this.activity, null);
         assertTrue(ShadowDialog.getLatestDialog().isShowing());
         ShadowDialog.getLatestDialog().dismiss();
      }
   }

   @Test
   public void mismatchedTypeOrAdObjectFailsTheCheck() {
      AdBean reward = load(RealAdConfigBean.AD_TYPE_REWARD);
      // A reward ad object is reused under other declared types, including -1, which matches no
      // kind. Each pairing should fail the check.
      assertThrows(IllegalStateException.class, () -> AdShowHelper.showAd(
            new AdBean(reward.getAd(), RealAdConfigBean.AD_TYPE_FULL_SCREEN_VIDEO), this.activity, null));
      assertThrows(IllegalStateException.class, () -> AdShowHelper.showAd(
            new AdBean(reward.getAd(), RealAdConfigBean.AD_TYPE_NATIVE_EXPRESS), this.activity, new FrameLayout(this.activity)));
      assertThrows(IllegalStateException.class, () -> AdShowHelper.showAd(new AdBean(reward.getAd(), -1), this.activity, null));
   }

   @Test
   public void dislikeReasonClearsTheContainerAndCancelLeavesIt() {
      FrameLayout container = new FrameLayout(this.activity);
      AdShowHelper.showAd(load(RealAdConfigBean.AD_TYPE_NATIVE_EXPRESS), this.activity, container);
      container.getChildAt(0).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      // The dialog's button click is delivered through the main looper's handler, so the looper is
      // idled before checking that Cancel kept the ad.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, container.getChildCount());

      container.getChildAt(0).performClick();
      // Choosing a reason should remove the ad view and leave no dialog showing.
      shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
      assertEquals(0, container.getChildCount());
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
   }
}
