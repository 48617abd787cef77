/*
 * Starts the app's third-party SDKs from the Application in a fixed order: analytics, remote
 * config, push, billing, feedback, then ads. Analytics and feedback receive the app code, version
 * code and name, device id and language, read from the app singleton and helper utilities. Push
 * setup does its topic work only after a token arrives.
 */
package norlalio.newappy.media.bassbooster.plus.manager

import android.app.Application

import com.applovin.sdk.AppLovinSdk
import com.dorvirix.analytics.AnalyticsManager
import com.dorvirix.android.donate.Donate
import com.dorvirix.common.utils.DevUtil
import com.dorvirix.feedbacklib.FeedbackManager
import com.dorvirix.mediation.RemoteConfigHelper
import com.dorvirix.mediation.sdk.distribution.MediationAds

import norlalio.newappy.media.bassbooster.plus.SpeakerApp
import norlalio.newappy.media.bassbooster.plus.helper.PushHelper
import norlalio.newappy.media.bassbooster.plus.utils.LanguageUtil
import norlalio.newappy.media.bassbooster.plus.ConfigConstant

object InitManager {

    fun initThird(application: Application) {
        initAnalytics(application)
        initRemoteConfig()
        initPush(application)
        initBilling(application)
        initFeedBack(application)
        initMediationAds(application)
    }

    private fun initBilling(application: Application) {
        Donate.initialize(application, false)
    }

    /**
     * 初始化push sdk
     */
    private fun initPush(context: Application) {
        PushHelper.initialize(context)

        // Inside the token callback, existing language_ topics are gathered first and then each is
        // unsubscribed, so a device that changed language keeps only its current one; for example,
        // version code 12 and language en give the topics version_12 and language_en.
        PushHelper.getToken { token ->
            val oldLanguageSubscribes = arrayListOf<String>()
            PushHelper.getSubscribes()?.forEach {
                if (it.getSubscribe().startsWith("language_")) {
                    oldLanguageSubscribes.add(it.getSubscribe())
                }
            }
            oldLanguageSubscribes.forEach {
                PushHelper.unsubscribeFromTopic(it, null)
            }


            // The token is bound before the new topics are subscribed, and the channel, version
            // and language topics are requested again on every start.
            PushHelper.bindPushToken(token)
            PushHelper.subscribeToTopic("channel_gp", null, null)
            PushHelper.subscribeToTopic("version_${SpeakerApp.getInstance().versionCode}", null, null)
            PushHelper.subscribeToTopic("language_${LanguageUtil.getCurrentLanguage()}", null, null)
        }
    }

    /**
     * 初始化默认统计sdk
     */
    private fun initAnalytics(context: Application) {
        AnalyticsManager.initAnalytics(context)
        AnalyticsManager.initSuperLabAnalytics(
            context, "https://stat.example/log", ConfigConstant.APP_CODE,
            "", SpeakerApp.getInstance().versionCode,
            SpeakerApp.getInstance().versionName,
            LanguageUtil.getCurrentLanguage(),
            DevUtil.getDeviceId()
        )
    }

    private fun initFeedBack(context: Application) {
        FeedbackManager.getInstance().setup(
            context,
            "https://api.example/",
            ConfigConstant.APP_CODE,
            DevUtil.getDeviceId(),
            LanguageUtil.getSysLocale(),
            null,
            SpeakerApp.getInstance().versionCode,
            SpeakerApp.getInstance().versionName
        )
    }

    /**
     * 初始化远程参数sdk
     */
    private fun initRemoteConfig() {
        RemoteConfigHelper.initConfig()
    }

    /**
     * 初始化广告sdk
     */
    private fun initMediationAds(application: Application) {
        // Ads use the app singleton as context provider, and the AppLovin SDK is set to muted.
        MediationAds.setContextProvider(SpeakerApp.getInstance())
        AppLovinSdk.getInstance(application).settings.setMuted(true)
    }
}
