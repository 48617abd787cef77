/*
 * Fetches the App Set ID through Google Play services, sets it as the Firebase Analytics user id,
 * and logs the id and scope.
 */
package norlalio.newappy.media.bassbooster.plus.helper

import android.app.Application
import android.util.Log
import com.google.android.gms.appset.AppSet
import com.dorvirix.analytics.AnalyticsManager

private const val TAG = "UserIdHelper"

class UserIdHelper {
    fun requestUserSetId(applicationContext: Application) {
        // The client setup and the success callback each have their own runCatching, because the
        // callback runs later, outside the outer block. Failures are only printed.
        runCatching {
            val client = AppSet.getClient(applicationContext)
            client.appSetIdInfo.addOnSuccessListener { info ->
                runCatching {
                    val scope = info.scope
                    val id = info.id
                    AnalyticsManager.getFirebaseAnalytics().setUserId(id)
                    Log.d(TAG, "id: $id  scope: $scope")
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

}
