/*
 * Robolectric tests of the pro purchase page: how it is reached from the settings tab, which rows
 * it lists and in what order, and how it reacts to an empty product answer, an existing order and
 * back presses, plus the splash route through the guide page. Products and orders come either from
 * the billing client in Donate or are handed straight to the page's onProductsAvailable and
 * onOrdersAvailable callbacks. The main looper is advanced by hand with idle, so every check on
 * posted work follows an idle call. Each test ends by setting the theme back to style one so it
 * cannot carry into the next test.
 */
package com.dorvirix.billing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvirix.android.donate.Donate
import com.dorvirix.android.donate.SKUS_V1
import com.dorvirix.android.donate.SKUS_V2
import com.dorvirix.android.donate.vo.Order
import com.dorvirix.common.utils.SPUtil
import com.zhpan.bannerview.BannerViewPager
import java.time.Duration
import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper
import norlalio.newappy.media.bassbooster.plus.ui.activity.GuideProActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.MainActivity
import norlalio.newappy.media.bassbooster.plus.ui.activity.SplashActivity
import norlalio.newappy.media.bassbooster.plus.ui.fragment.SettingFragment
import norlalio.newappy.media.bassbooster.plus.ui.fragment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import radio.fm.live.online.podcasts.player.free.R

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ThemeHelper.setCurrentTheme(ThemeHelper.THEME_STYLE_ONE)

    /**
     * Advances the paused main looper's clock by ms and runs what came due; with 0 it runs only
     * tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds the page through create, start and resume, then advances one second so work posted in
     * that time has run before a test looks at the rows.
     */
    private fun proPage(intent: Intent? = null) =
        Robolectric.buildActivity(ProfessionalDorviRixActivity::class.java, intent).setup().get().also { idle(1000) }

    private fun rows(pro: ProfessionalDorviRixActivity) = pro.findViewById<RecyclerView>(R.id.professional_price_recyclerview)

    /**
     * Reads each row's title by adapter position; findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, so every row must fit the configured 411x891dp screen.
     */
    private fun titles(pro: ProfessionalDorviRixActivity) = rows(pro).let { rv ->
        (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_professional_title).text.toString()
        }
    }

    @Test
    fun settingsProRowOpensTheProPageWhichListsTheStoreProducts() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        idle()
        // Tab 2 is the settings page; ViewPager2's FragmentStateAdapter tags each fragment with f
        // plus its position, hence "f2".
        main.binding.mainTabLayout.getTabAt(2)!!.select()
        idle()
        (main.supportFragmentManager.findFragmentByTag("f2") as SettingFragment).binding.settingTopPro.performClick()
        // nextStartedActivity removes the intent it returns, so later calls see only newer starts.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ProfessionalDorviRixActivity::class.java.name, intent.component!!.className)

        val pro = proPage(intent)
        assertEquals(View.VISIBLE, pro.findViewById<View>(R.id.professional_normal_layout).visibility)
        assertEquals(View.GONE, pro.findViewById<View>(R.id.pro_layout_not_network).visibility)
        assertEquals(View.GONE, pro.findViewById<View>(R.id.loading).visibility)
        assertEquals(listOf("1 month", "12 months", "Lifetime"), titles(pro))
        val rv = rows(pro)
        // The middle row, 12 months, is preselected, and the action button then offers the free
        // trial.
        assertTrue(rv.findViewHolderForAdapterPosition(1)!!.itemView.isSelected)
        val action = pro.findViewById<Button>(R.id.professional_action)
        assertTrue(action.isEnabled)
        assertEquals(pro.getString(R.string.subs_free_trail), action.text)

        // A row click and the action button both end in the subs_canceled toast, and Donate stays
        // undonated.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(pro.getString(R.string.subs_canceled), ShadowToast.getTextOfLatestToast())
        // Clears the toast so the next assertion sees only the one raised by the action button.
        ShadowToast.reset()
        action.performClick()
        assertEquals(pro.getString(R.string.subs_canceled), ShadowToast.getTextOfLatestToast())
        assertFalse(Donate.donated())

        // With a row selected and nothing bought, back does not finish; it shows a dialog offering
        // the monthly trial at $1.99, and only the dialog's close icon finishes the page.
        pro.onBackPressed()
        assertFalse(pro.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(pro.getString(R.string.subs_free_trail_month, "$1.99"), dialog.findViewById<TextView>(R.id.negative_button)!!.text)
        dialog.findViewById<View>(R.id.ic_close)!!.performClick()
        assertTrue(pro.isFinishing)
    }

    @Test
    fun emptyStoreAnswerShowsTheErrorLayoutWhoseRetryReloadsTheProducts() {
        val pro = proPage()
        val error = pro.findViewById<View>(R.id.pro_layout_not_network)
        val loading = pro.findViewById<View>(R.id.loading)
        // The stand-in store always has its products; an offline store's empty answer is handed in.
        pro.onProductsAvailable(arrayListOf())
        // Lets the page handle the empty list before its layouts are checked.
        idle(1000)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, pro.findViewById<View>(R.id.professional_normal_layout).visibility)
        // Clicking the error layout retries: loading shows at once, and one second later the real
        // answer brings back the normal layout with three rows.
        error.performClick()
        assertEquals(View.VISIBLE, loading.visibility)
        idle(1000)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(View.VISIBLE, pro.findViewById<View>(R.id.professional_normal_layout).visibility)
        assertEquals(3, rows(pro).adapter!!.itemCount)
    }

    @Test
    fun splashWithTheGuideDueGoesToTheGuideAndItsCloseToMain() {
        // With first_launcher stored as false, the splash goes to GuideProActivity, as the
        // assertion below checks.
        SPUtil.putBoolean("first_launcher", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash moves on in its own time, so the test waits for a started intent rather than
        // idling a fixed time.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(GuideProActivity::class.java.name, next.component!!.className)

        val guide = Robolectric.buildActivity(GuideProActivity::class.java, next).setup().get()
        idle()
        // The banner is in the last child of the guide's center layout; BannerViewPager holds its
        // ViewPager2 as child 0, and that pager has 5 pages.
        val banner = guide.centerLayout.getChildAt(guide.centerLayout.childCount - 1)
            .findViewById<BannerViewPager<*>>(norlalio.newappy.media.bassbooster.plus.R.id.proBannerViewPager)
        assertEquals(5, (banner.getChildAt(0) as ViewPager2).adapter!!.itemCount)
        assertEquals(listOf("1 month", "12 months", "Lifetime"), titles(guide))
        (0 until guide.toolbar.childCount).map { guide.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun backClosesAtOnceWithoutASelectionOrWithAPurchase() {
        // The stand-in store always answers with its products and has no orders: an empty answer
        // and a purchase are handed to the page as the client would report them.
        var pro = proPage()
        // An empty product list leaves nothing selected, so back finishes at once without the
        // dialog.
        pro.onProductsAvailable(arrayListOf())
        idle()
        pro.onBackPressed()
        assertTrue(pro.isFinishing)

        pro = proPage()
        // With an order for the V2 year product, back also finishes at once, and no dialog is
        // shown anywhere in this test.
        pro.onOrdersAvailable(listOf(Order("pro.sub.year.v2", true, true)))
        idle()
        pro.onBackPressed()
        assertTrue(pro.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun skuPeriodMapping() {
        // getSubsTime gives months: 1 for the month id, 12 for the V2 year id, 0 for the upgrade
        // and -1 for any unknown id.
        assertEquals(listOf(1, 12, 0, -1), listOf("pro.sub.month", "pro.sub.year.v2", "pro.upgrade", "other").map {
            ProfessionalDorviRixActivity.getSubsTime(it)
        })
        val pro = proPage()
        // The stand-in has no orders; a V1 purchase is handed in as the client would report it.
        pro.onOrdersAvailable(listOf(Order("pro.sub.year", true, true)))
        idle()
        // A V1 year order disables the action button with the thanks text, and shows the manage
        // menu item while hiding resume.
        val action = pro.findViewById<Button>(R.id.professional_action)
        assertFalse(action.isEnabled)
        assertEquals(pro.getString(R.string.thank_for_subscribe), action.text)
        val menu = pro.toolbar.menu
        assertTrue(menu.findItem(R.id.action_manage).isVisible)
        assertFalse(menu.findItem(R.id.action_resume).isVisible)
        // The manage item starts ManageProfessionalActivity, which names the 12-month product for
        // this order.
        menu.performIdentifierAction(R.id.action_manage, 0)
        val manage = Robolectric.buildActivity(ManageProfessionalActivity::class.java, shadowOf(pro).nextStartedActivity).setup().get()
        assertEquals("12 months", manage.findViewById<TextView>(R.id.tv_product_title).text)
    }

    @Test
    fun productsAreSortedMonthYearLifetimeAndOtherCatalogsDropped() {
        val pro = proPage()
        // The client answers in the order asked: lifetime first, and a V1 id the page did not ask for.
        Donate.client.querySkuDetails(SKUS_V2.reversed() + SKUS_V1.first())
        idle()
        // The page sorts the answer into month, year and lifetime and drops the V1 id, so three
        // titles remain.
        assertEquals(listOf("1 month", "12 months", "Lifetime"), titles(pro))
    }
}
