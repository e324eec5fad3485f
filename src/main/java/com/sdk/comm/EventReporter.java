/*
 * Turns app and ad analytics events into flat text records and passes each one to the CommProxy
 * held by CommHolder. Every public method fixes an event key and routes its arguments into the
 * obj, enter and extra slots through the private sendEvent, which adds a function id and the
 * current time. The sdk_ad_ events use function id 105, and every other event, sdk_get_ad_config
 * included, uses 103. Numbers are converted with String.valueOf, and unused slots are sent as
 * empty strings, never null. No event is buffered or retried here; each call sends exactly one
 * record.
 */
package com.sdk.comm;

import kotlin.jvm.internal.Intrinsics;

public final class EventReporter {
   public static final EventReporter instance = new EventReporter();

   private EventReporter() {
   }

   // Builds a "||"-separated record and hands it to the comm proxy
   private final void sendEvent(String obj, String key, String enter, String extra, String funcId) {
      // Field order is funcId, time in epoch milliseconds, obj, key, enter, extra, each followed
      // by "||"; reportAdClick("x") at a clock reading of 1000 yields
      // 103||1000||x||ad_click||||||, where the two empty slots leave runs of separators.
      String record = new StringBuffer().append(funcId).append("||").append(System.currentTimeMillis()).append("||").append(obj).append("||").append(key).append("||").append(enter).append("||").append(extra).append("||").toString();
      // getCommProxy throws if CommHolder.init has not run, so a report made earlier than that
      // passes the exception to its caller.
      CommHolder.instance.getCommProxy().logEvent(record);
   }

   public final void reportAdClick(String obj) {
      // Each String argument is null-checked before the record is built, so a null obj throws
      // instead of being written as the text null.
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "ad_click", "", "", "103");
   }

   public final void reportAdFill(String obj, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // The long extra goes into the last data slot as decimal text, so 250 ends the record as
      // ||250|| after the empty enter slot.
      this.sendEvent(obj, "ad_fill", "", String.valueOf(extra), "103");
   }

   public final void reportAdLoadFail(String obj, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // Same layout as ad_fill: load failure and out-of-date events carry their number in extra
      // and leave enter empty.
      this.sendEvent(obj, "ad_load_fail", "", String.valueOf(extra), "103");
   }

   public final void reportAdOutDate(String obj, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "ad_out_date", "", String.valueOf(extra), "103");
   }

   /**
    * The plain ad events request, show and video play finished send obj alone, with both enter and
    * extra empty.
    */
   public final void reportAdRequest(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "ad_request", "", "", "103");
   }

   public final void reportAdShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "ad_show", "", "", "103");
   }

   public final void reportAdVideoPlayFinished(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "ad_video_play_finished", "", "", "103");
   }

   public final void reportAutoSignIn(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // auto_sign_in sends obj only, while the sign-in double events further down also carry an
      // enter label.
      this.sendEvent(obj, "auto_sign_in", "", "", "103");
   }

   public final void reportBuyChannel(String obj, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // Unlike the ad_ events, buy_channel puts its long into the enter slot and leaves extra
      // empty, so a reader of the record finds it one field earlier.
      this.sendEvent(obj, "buy_channel", String.valueOf(extra), "", "103");
   }

   public final void reportCanToSetWallpaper(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "can_to_set_wallpaper", "", "", "103");
   }

   public final void reportCleanPageShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // can_to_set_wallpaper and the four clean_page events record obj only.
      this.sendEvent(obj, "clean_page_show", "", "", "103");
   }

   public final void reportCleanPageShowAnim(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "clean_page_show_anim", "", "", "103");
   }

   public final void reportCleanPageShowResult(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "clean_page_show_result", "", "", "103");
   }

   public final void reportCleanPageShowResultAd(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "clean_page_show_result_ad", "", "", "103");
   }

   public final void reportEndorsementRewardFail(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // Endorsement reward events carry an entry label from the caller in enter; show, success and
      // fail share that layout and differ only in key.
      this.sendEvent(obj, "endorsement_reward_fail", enter, "", "103");
   }

   public final void reportEndorsementRewardShow(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "endorsement_reward_show", enter, "", "103");
   }

   public final void reportEndorsementRewardSuccess(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "endorsement_reward_success", enter, "", "103");
   }

   public final void reportExitAppTipsDialog(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // exit_app_tips_dialog uses the same obj plus enter layout as the endorsement events.
      this.sendEvent(obj, "exit_app_tips_dialog", enter, "", "103");
   }

   public final void reportExternalAdNotCallShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // external_ad_not_call_show takes obj alone, while the three external_ activity events that
      // follow also record enter.
      this.sendEvent(obj, "external_ad_not_call_show", "", "", "103");
   }

   public final void reportExternalActivityCreate(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "external_activity_create", enter, "", "103");
   }

   public final void reportExternalActivityStart(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "external_activity_start", enter, "", "103");
   }

   public final void reportExternalCallStartActivity(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "external_call_start_activity", enter, "", "103");
   }

   public final void reportGameClick(int value) {
      // The int methods turn value into its decimal text for the obj slot, so reportGameClick(-1)
      // sends -1 there, sign kept.
      this.sendEvent(String.valueOf(value), "game_click", "", "", "103");
   }

   public final void reportGameLoadData(int value) {
      this.sendEvent(String.valueOf(value), "game_load_data", "", "", "103");
   }

   public final void reportGetUserInfo(int value) {
      // get_user_info, home_float_click and idiom_dada_load use the same int-to-obj conversion.
      this.sendEvent(String.valueOf(value), "get_user_info", "", "", "103");
   }

   public final void reportHomeCanShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // home_can_show and recent_can_show take obj as given, with no other slots filled.
      this.sendEvent(obj, "home_can_show", "", "", "103");
   }

   public final void reportHomeFloatClick(int value) {
      this.sendEvent(String.valueOf(value), "home_float_click", "", "", "103");
   }

   public final void reportIdiomDadaLoad(int value) {
      this.sendEvent(String.valueOf(value), "idiom_dada_load", "", "", "103");
   }

   public final void reportIdiomFail(String enter) {
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // reportIdiomFail has no obj parameter and always sends an empty obj, so its record reads
      // 103||time||||idiom_fail||enter||||.
      this.sendEvent("", "idiom_fail", enter, "", "103");
   }

   public final void reportIdiomThroughDoubleRewardFail(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // The idiom_through events come as show, reward success and reward fail, each in a plain and
      // a double variant, and all six fill enter.
      this.sendEvent(obj, "idiom_through_double_reward_fail", enter, "", "103");
   }

   public final void reportIdiomThroughDoubleRewardSuccess(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "idiom_through_double_reward_success", enter, "", "103");
   }

   public final void reportIdiomThroughDoubleShow(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "idiom_through_double_show", enter, "", "103");
   }

   public final void reportIdiomThroughRewardFail(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "idiom_through_reward_fail", enter, "", "103");
   }

   public final void reportIdiomThroughRewardSuccess(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "idiom_through_reward_success", enter, "", "103");
   }

   public final void reportIdiomThroughShow(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "idiom_through_show", enter, "", "103");
   }

   public final void reportLotteryBoxClick(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // The lottery box, lottery reward and lottery double reward events send obj only; enter and
      // extra stay empty for all ten.
      this.sendEvent(obj, "lottery_box_click", "", "", "103");
   }

   public final void reportLotteryBoxRewardFail(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_box_reward_fail", "", "", "103");
   }

   public final void reportLotteryBoxRewardSuccess(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_box_reward_success", "", "", "103");
   }

   public final void reportLotteryBoxShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_box_show", "", "", "103");
   }

   public final void reportLotteryRewardDoubleFail(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_reward_double_fail", "", "", "103");
   }

   public final void reportLotteryRewardDoubleShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_reward_double_show", "", "", "103");
   }

   public final void reportLotteryRewardDoubleSuccess(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_reward_double_success", "", "", "103");
   }

   public final void reportLotteryRewardFail(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_reward_fail", "", "", "103");
   }

   public final void reportLotteryRewardShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_reward_show", "", "", "103");
   }

   public final void reportLotteryRewardSuccess(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "lottery_reward_success", "", "", "103");
   }

   public final void reportMakeMoneyPageShow(int value) {
      // make_money_page_show is an int event like the game ones, so value lands in obj as decimal
      // text.
      this.sendEvent(String.valueOf(value), "make_money_page_show", "", "", "103");
   }

   public final void reportNotifyBarPermissionProcess(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // Both notify_bar events pass obj through unchanged, with no enter or extra.
      this.sendEvent(obj, "notify_bar_permission_process", "", "", "103");
   }

   public final void reportNotifyBarSettingClick(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "notify_bar_setting_click", "", "", "103");
   }

   public final void reportOtherChannelEnterSplash(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "other_channel_enter_splash", "", "", "103");
   }

   public final void reportProcessAlive() {
      // reportProcessAlive takes no arguments, so its record carries only the key and timestamp,
      // with every data slot empty.
      this.sendEvent("", "process_alive", "", "", "103");
   }

   public final void reportRecentCanShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "recent_can_show", "", "", "103");
   }

   public final void reportScratchRewardDoubleFail(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // The six scratch events mirror the lottery reward ones: obj only, with enter and extra
      // empty.
      this.sendEvent(obj, "scratch_reward_double_fail", "", "", "103");
   }

   public final void reportScratchRewardDoubleShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "scratch_reward_double_show", "", "", "103");
   }

   public final void reportScratchRewardDoubleSuccess(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "scratch_reward_double_success", "", "", "103");
   }

   public final void reportScratchRewardFail(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "scratch_reward_fail", "", "", "103");
   }

   public final void reportScratchRewardShow(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "scratch_reward_show", "", "", "103");
   }

   public final void reportScratchRewardSuccess(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      this.sendEvent(obj, "scratch_reward_success", "", "", "103");
   }

   public final void reportSdkAdClick(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // The sdk_ad_ events use function id 105 instead of 103, and each one requires an enter
      // label alongside obj.
      this.sendEvent(obj, "sdk_ad_click", enter, "", "105");
   }

   public final void reportSdkAdFill(String obj, String enter, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // fill, load_fail and load_timeout also carry a long in extra, so
      // reportSdkAdLoadTimeout("a", "b", 3000) records obj a, enter b and extra 3000.
      this.sendEvent(obj, "sdk_ad_fill", enter, String.valueOf(extra), "105");
   }

   public final void reportSdkAdLoad(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "sdk_ad_load", enter, "", "105");
   }

   public final void reportSdkAdLoadFail(String obj, String enter, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "sdk_ad_load_fail", enter, String.valueOf(extra), "105");
   }

   public final void reportSdkAdLoadTimeout(String obj, String enter, long extra) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "sdk_ad_load_timeout", enter, String.valueOf(extra), "105");
   }

   public final void reportSdkAdShow(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "sdk_ad_show", enter, "", "105");
   }

   public final void reportSdkGetAdConfig(String obj, String tab, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(tab, "tab");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // sdk_get_ad_config stays on 103 despite its prefix, and its tab argument fills the extra
      // slot while enter holds enter, so tab appears after enter in the record.
      this.sendEvent(obj, "sdk_get_ad_config", enter, tab, "103");
   }

   public final void reportSetWallpaper(boolean flag) {
      String obj;
      // The boolean is encoded as 1 for true and 0 for false, so this record never holds the words
      // true or false.
      if (flag) {
         obj = "1";
      } else {
         obj = "0";
      }

      this.sendEvent(obj, "set_wallpaper", "", "", "103");
   }

   public final void reportSetWallpaperResult(String obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      // set_wallpaper_result takes obj as given, unlike the boolean encoding of set_wallpaper.
      this.sendEvent(obj, "set_wallpaper_result", "", "", "103");
   }

   public final void reportSignInDoubleRewardFail(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // The three sign_in_double events share the idiom layout: obj plus an enter label, with
      // extra empty.
      this.sendEvent(obj, "sign_in_double_reward_fail", enter, "", "103");
   }

   public final void reportSignInDoubleRewardSuccess(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "sign_in_double_reward_success", enter, "", "103");
   }

   public final void reportSignInDoubleShow(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "sign_in_double_show", enter, "", "103");
   }

   public final void reportTaskLoadDataSuccess(int value) {
      // The task load and reload page events are int events with value in obj.
      this.sendEvent(String.valueOf(value), "task_load_data_success", "", "", "103");
   }

   public final void reportTaskReloadPageClick(int value) {
      this.sendEvent(String.valueOf(value), "task_reload_page_click", "", "", "103");
   }

   public final void reportTaskReloadPageShow(int value) {
      this.sendEvent(String.valueOf(value), "task_reload_page_show", "", "", "103");
   }

   public final void reportTaskRewardFail(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      // Task reward show, success and fail take obj and enter, like the sign-in double events.
      this.sendEvent(obj, "task_reward_fail", enter, "", "103");
   }

   public final void reportTaskRewardShow(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "task_reward_show", enter, "", "103");
   }

   public final void reportTaskRewardSuccess(String obj, String enter) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      Intrinsics.checkParameterIsNotNull(enter, "enter");
      this.sendEvent(obj, "task_reward_success", enter, "", "103");
   }

   public final void reportTaskToFinish(int value) {
      this.sendEvent(String.valueOf(value), "task_to_finish", "", "", "103");
   }

   public final void reportUseLocalTime() {
      // Like reportProcessAlive, use_local_time carries no data beyond the key and the time.
      this.sendEvent("", "use_local_time", "", "", "103");
   }

   public final void reportUserCreate(int value) {
      this.sendEvent(String.valueOf(value), "user_create", "", "", "103");
   }

   public final void reportWithdrawClick(int value, long extra) {
      // withdraw_click puts value in obj and its long in enter, not extra, matching buy_channel;
      // reportWithdrawClick(2, 50) records obj 2 and enter 50.
      this.sendEvent(String.valueOf(value), "withdraw_click", String.valueOf(extra), "", "103");
   }

   public final void reportWithdrawInadequateDialogClick(int value) {
      // The remaining withdraw events carry only value in obj, converted to decimal text.
      this.sendEvent(String.valueOf(value), "withdraw_inadequate_dialog_click", "", "", "103");
   }

   public final void reportWithdrawRecordPageClick(int value) {
      this.sendEvent(String.valueOf(value), "withdraw_record_page_click", "", "", "103");
   }

   public final void reportWithdrawRecordStatus(int value) {
      this.sendEvent(String.valueOf(value), "withdraw_record_status", "", "", "103");
   }
}
