/*
 * Runs the settings-screen actions, each opening a screen, dialog or outside page from the passed
 * Activity or Context; it holds no state. The pro, share, feedback, timed-off and shake actions
 * also log a click event through EventStatisticHelper, and the rest do not. The timed-off dialog
 * is shown only when Donate.donated() is true; otherwise the pro screen opens with source
 * "timedOff".
 */
package norlalio.newappy.media.bassbooster.plus.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.dorvirix.android.donate.Donate
import com.dorvirix.billing.ProfessionalDorviRixActivity
import com.dorvirix.common.utils.MarketUtil
import com.dorvirix.feedbacklib.FeedbackManager
import norlalio.newappy.media.bassbooster.plus.ConfigConstant
import norlalio.newappy.media.bassbooster.plus.R
import norlalio.newappy.media.bassbooster.plus.helper.EventStatisticHelper
import norlalio.newappy.media.bassbooster.plus.helper.ShareHelper
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.MarqueeSettingActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.ThemeManagerActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.WebActivity
import norlalio.newappy.media.bassbooster.plus.ui.dialog.ShakeAndCutSongsDialog
import norlalio.newappy.media.bassbooster.plus.ui.dialog.TimedOffDialog

class SettingViewModel : ViewModel() {
    fun startPro(activity: Activity, from: String) {
        ProfessionalDorviRixActivity.go(activity, from)
        // The event is logged after navigation is requested, whatever the user does next.
        EventStatisticHelper.clickSettingEvent("clickSettingPro")
    }

    fun shareApp(context: Context) {
        // The localized text is joined directly to ConfigConstant.GP_URL with no separator, so the
        // string resource must end with its own spacing.
        val shareContent = context.getString(R.string.share_app_content) + ConfigConstant.GP_URL
        ShareHelper.shareApp(context, shareContent)
        EventStatisticHelper.clickSettingEvent("clickSettingShare")
    }

    fun openFeedBack(activity: Activity) {
        FeedbackManager.getInstance().openFeedbackPage(activity)
        EventStatisticHelper.clickSettingEvent("clickSettingFeedBack")
    }

    fun showTimedOffDialog(activity: Activity) {
        if (Donate.donated()) {
            TimedOffDialog().show(activity)
        } else {
            ProfessionalDorviRixActivity.go(activity, "timedOff")
        }
        // This runs in both branches, so the event counts taps, not dialogs shown.
        EventStatisticHelper.clickSettingEvent("clickSettingTimeOff")
    }

    fun showShakeDialog(activity: Activity) {
        ShakeAndCutSongsDialog().show(activity)
        EventStatisticHelper.clickSettingEvent("clickSettingShake")
    }

    fun startMoreApp(activity: Activity) {
        val moreUrl = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
        // A developer-page URL is passed to MarketUtil.launchAppDetail, not a single app's id.
        MarketUtil.launchAppDetail(activity, moreUrl)
    }

    fun startPrivacy(context: Context) {
        val url = "https://app.example/privacy-policy-app/"
        // The page title comes from the localized privacy-policy string.
        WebActivity.toThere(context, context.getString(R.string.privacy_policy), url)
    }

    fun startMarquee(activity: Activity) {
        activity.startActivity(Intent(activity, MarqueeSettingActivity::class.java))
    }

    fun startTheme(activity: Activity) {
        // The result comes back to the calling activity under MainActivity.THEME_REQUEST_CODE,
        // which that activity must match in its result handling.
        activity.startActivityForResult(Intent(activity, ThemeManagerActivity::class.java), MainActivity.THEME_REQUEST_CODE)
    }
}
