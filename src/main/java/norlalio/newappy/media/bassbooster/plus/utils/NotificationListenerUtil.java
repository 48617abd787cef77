package norlalio.newappy.media.bassbooster.plus.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import norlalio.newappy.media.bassbooster.plus.service.MusicNotificationService;

/**
 * Notification-listener access of MusicNotificationService, which lets MusicManager read the media
 * sessions.
 */
public class NotificationListenerUtil {
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    /**
     * True when the system lists MusicNotificationService among the enabled listeners.
     */
    public static boolean isNotificationEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), ENABLED_NOTIFICATION_LISTENERS);
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        ComponentName service = new ComponentName(context, MusicNotificationService.class);
        for (String name : flat.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system screen where notification access is granted.
     */
    public static void startSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
