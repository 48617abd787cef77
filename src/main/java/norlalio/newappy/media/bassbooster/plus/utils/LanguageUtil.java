/*
 * Reads the device locale from the application's resources to give its country and language codes,
 * and looks up a string resource by name, falling back to the name itself.
 */
package norlalio.newappy.media.bassbooster.plus.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import norlalio.newappy.media.bassbooster.plus.SpeakerApp;

public class LanguageUtil {
    public static Locale getSysLocale() {
        Context c = SpeakerApp.getInstance();
        Locale sysLocale;

        // From Android N the configuration holds a list of locales and the first, highest-priority
        // one is used; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = c.getResources().getConfiguration().getLocales().get(0);
        } else {
            sysLocale = c.getResources().getConfiguration().locale;
        }

        return sysLocale;
    }

    /**
     * Get current country
     */
    public static String getCurrentCountry() {
        return getSysLocale().getCountry();
    }

    /**
     * Get language
     */
    public static String getCurrentLanguage() {
        return getSysLocale().getLanguage();
    }

    /**
     * Get the string resource named by the given key, or the key itself if no such resource exists
     */
    public static String getNativeCountryName(Context context, String enCountryName) {
        int countryId = context.getResources().getIdentifier(enCountryName, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, so the key is returned
        // unchanged.
        if (countryId == 0) {
            return enCountryName;
        }
        return context.getString(countryId);
    }
}
