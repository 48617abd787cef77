/*
 * Declares a notification listener service that overrides nothing, so only inherited defaults
 * apply.
 */
package norlalio.newappy.media.bassbooster.plus.service

import android.service.notification.NotificationListenerService

class MusicNotificationService : NotificationListenerService() {

}
