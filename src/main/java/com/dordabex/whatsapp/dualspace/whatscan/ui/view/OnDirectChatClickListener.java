/*
 * Handles taps on the home screen's direct chat entry. onClick forwards to the static handleClick,
 * which logs a one-time first-click event through the sp_first_click_direct flag and then opens
 * DirectChatActivity, either at once or after an interstitial. The choice reads two shared values:
 * the app-wide coldStartCountAfterLogin and the activity's enterCountWebOrDirect, which this code
 * increments and whose parity picks the interstitial.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainVM;

import java.util.Objects;

public final class OnDirectChatClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public OnDirectChatClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      OnDirectChatClickListener.handleClick(this.activity, view);
   }

   /**
    * Static, so any caller holding only the activity can run the same logic; the view argument is
    * not read.
    */
   public static void handleClick(MainActivity activity, View view) {
      if (AppUtils.getBooleanPref(AppWhatsWeb.instance, "sp_first_click_direct", true)) {
         // The flag is cleared before logging, so the first-click event is logged at most once.
         AppUtils.putBoolean(AppWhatsWeb.instance, "sp_first_click_direct", false);
         Analytics.logEvent("newuser_home_click", "direct");
      }

      // While the count is below 3, the click opens the chat directly and is not counted.
      if (AppWhatsWeb.coldStartCountAfterLogin < 3) {
         activity.startActivity(new Intent(activity, DirectChatActivity.class));
      } else {
         // Counting starts past that point: click 1 opens directly, click 2 shows the
         // interstitial, click 3 opens directly, and so on.
         activity.enterCountWebOrDirect = 1 + activity.enterCountWebOrDirect;
         MainVM viewModel = activity.getViewModel();
         int clickCount = activity.enterCountWebOrDirect;
         // This throws if the activity has no view model yet, and it runs before any activity is
         // started, so nothing opens in that case.
         Objects.requireNonNull(viewModel);
         // Every second click goes through an interstitial first
         boolean showAd = clickCount % 2 == 0;

         // Example: a count of 3 before this click becomes 4, and 4 % 2 == 0 takes the
         // interstitial path; a count of 4 becomes 5 and opens the chat at once.
         if (showAd) {
            // This branch starts no activity itself.
            AdManager2.INSTANCE.showInterstitialIfDue(activity, AdConfig.WAWEB_INTER_BID_ALL, 1000L, new AfterInterstitialAction(activity));
         } else {
            activity.startActivity(new Intent(activity, DirectChatActivity.class));
         }
      }
   }
}
