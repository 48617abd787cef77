package norlalio.newappy.media.bassbooster.plus.ui.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens MainActivity on the tab at [index] and hands back its page, as the user gets there. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> openTab(index: Int): Pair<ActivityController<MainActivity>, T> {
    val app = RuntimeEnvironment.getApplication()
    val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
    main.get().binding.mainTabLayout.getTabAt(index)!!.select()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return main to main.get().supportFragmentManager.findFragmentByTag("f$index") as T
}

fun touch(view: View, x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
}

/** Runs the main looper until [done]; work on Dispatchers.IO and the splash timer run on other threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done()) {
        assertTrue(System.currentTimeMillis() < end)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
