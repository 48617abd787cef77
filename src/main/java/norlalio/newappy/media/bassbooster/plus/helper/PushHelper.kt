package norlalio.newappy.media.bassbooster.plus.helper

import android.app.Activity
import android.content.Context
import com.dorvirix.common.utils.SPUtil
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push through Firebase Cloud Messaging: token, topic subscriptions (kept in SPUtil so that old
 * ones can be dropped) and the push message a notification tap brings into the app.
 */
object PushHelper {

    private const val K_PUSH_TOKEN = "k_push_token"
    private const val K_PUSH_SUBSCRIBES = "k_push_subscribes"

    /**
     * Extra that FCM puts into the launch intent when a push notification is tapped.
     */
    private const val KEY_PUSH_MESSAGE_ID = "google.message_id"

    class Subscribe(private val topic: String) {
        fun getSubscribe(): String = topic
    }

    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    /**
     * Hands the token over once FCM has it; nothing happens when it can't be had.
     */
    fun getToken(callback: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token: String? = if (task.isSuccessful) task.result else null
            if (!token.isNullOrEmpty()) {
                callback(token)
            }
        }
    }

    /**
     * The topics subscribed so far, or null when there are none.
     */
    fun getSubscribes(): List<Subscribe>? {
        val topics = readTopics()
        return if (topics.isEmpty()) null else topics.map { Subscribe(it) }
    }

    fun subscribeToTopic(topic: String, onSuccess: (() -> Unit)?, onFailure: ((Exception?) -> Unit)?) {
        saveTopics(readTopics() + topic)
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    fun unsubscribeFromTopic(topic: String, onComplete: ((Boolean) -> Unit)?) {
        saveTopics(readTopics() - topic)
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }

    /**
     * Keeps the token this device receives pushes with.
     */
    fun bindPushToken(token: String) {
        SPUtil.putString(K_PUSH_TOKEN, token)
    }

    /**
     * Reports a screen opened by tapping a push notification. The marker is removed so that a
     * recreated screen does not report it again.
     */
    fun handlePushNotifyForwardMsg(activity: Activity) {
        val intent = activity.intent
        if (intent.hasExtra(KEY_PUSH_MESSAGE_ID)) {
            intent.removeExtra(KEY_PUSH_MESSAGE_ID)
            EventStatisticHelper.clickNotifyTypePushMsg(isNewLauncher = true)
        }
    }

    private fun readTopics(): Set<String> =
        SPUtil.getString(K_PUSH_SUBSCRIBES, "").split(",").filter { it.isNotEmpty() }.toSet()

    private fun saveTopics(topics: Set<String>) {
        SPUtil.putString(K_PUSH_SUBSCRIBES, topics.joinToString(","))
    }
}
