package norlalio.newappy.media.bassbooster.plus.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import norlalio.newappy.media.bassbooster.plus.manager.EqDataManger

/**
 * Local broadcast from EqSelectActivity to the equalizer tab: the key of the picked preset.
 */
class LocalEqSelectReceiver : BroadcastReceiver() {

    /**
     * Receives the preset key and its display name.
     */
    var onEqItemClickListener: ((String, String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        val key = intent.getStringExtra(K_EQ_KEY)!!
        val rawTxt = context.resources.getString(EqDataManger.getKeyMapId(key))
        onEqItemClickListener?.invoke(key, rawTxt)
    }

    companion object {
        private const val ACTION_EQ_SELECT = "norlalio.newappy.media.bassbooster.plus.action.EQ_SELECT"
        private const val K_EQ_KEY = "k_eq_key"

        fun createIntent(key: String): Intent = Intent(ACTION_EQ_SELECT).putExtra(K_EQ_KEY, key)

        fun createIntentFilter(): IntentFilter = IntentFilter(ACTION_EQ_SELECT)
    }
}
