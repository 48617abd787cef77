/*
 * Holds fixed addresses and identifiers; each placement id prefixes the shared app code, so
 * PID_SPLASH is "speaker_splash".
 */
package norlalio.newappy.media.bassbooster.plus

object ConfigConstant {
    const val BASIC_MEDIATION_URL = "https://speakerapp.example"
    private const val BASIC_FAQ_URL = "https://speakerapp.example/privacy-policy-app/"
    /**
     * A val rather than const because it reads the package name at runtime, so this object must
     * first be touched after the SpeakerApp instance exists.
     */
    val GP_URL = "https://play.google.com/store/apps/details?id=${SpeakerApp.getInstance().packageName}"
    const val GP_GROUP_URL = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"
    const val PRIVACY_URL = "${BASIC_FAQ_URL}"
    const val APP_CODE = "speaker"
    const val PID_SPLASH = "${APP_CODE}_splash"
    const val PID_EXIT = "${APP_CODE}_exit"
    const val PID_MARQUEE_BACK = "${APP_CODE}_marquee_back"
    const val PID_EQUALIZER_SELECT_BACK = "${APP_CODE}_equalizer_select_back"
    const val PID_THEME_SAVE = "${APP_CODE}_theme_save"

    const val STAT_SERVER_URL = "https://speakerapp.example"
}
