/*
 * Gives activities a shared setup that inflates a view binding, applies the current theme, makes
 * the status bar transparent and passes the top system inset to subclasses. onCreate fixes the
 * order: theme, initBinding, setContentView, initData, initView, then the insets listener.
 * Subclasses fill in the three abstract hooks and can override setInsertTop.
 */
package norlalio.newappy.media.bassbooster.plus.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding

import com.dorvirix.common.base.BaseActivity

import norlalio.newappy.media.bassbooster.plus.helper.ThemeHelper

/**
 * 关于全屏，请在[initView]中定义，该方法在当前Activity的布局文件被set给window后回调
 */
abstract class BaseViewBindActivity<T : ViewBinding> : BaseActivity() {
    private var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreate assigns it. Nothing clears it
     * afterwards, so it stays set through onDestroy.
     */
    val binding: T get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the binding inflates, so the inflated views pick up the current theme.
        setTheme(ThemeHelper.currentThemeRes)

        _binding = initBinding()
        setContentView(binding.root)
        window.statusBarColor = Color.TRANSPARENT
        initData(savedInstanceState)
        initView(savedInstanceState)

        // Called with the top inset on each dispatch. The insets are returned unconsumed, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            setInsertTop(insets.systemWindowInsetTop)
            insets
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Does nothing by default. Subclasses override it to pad content below the status bar.
     */
    open fun setInsertTop(systemWindowInsetTop: Int) {}

    /**
     * 在很多时候，绑定View需要一些其他数据，同时有需要在[initView]初始化一些数据，所以跟界面有关的初始化，放到这个方法里
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * ViewBinding布局初始化
     *
     * 一般写法：
     * ```java
     * ActivityMainBinding.inflate(layoutInflater)
     * ```
     */
    abstract fun initBinding(): T

    /**
     * 本界面需要初始化的一些View变量可以写到这个方法里，需要注意的是该方法执行在[initData]之后
     */
    abstract fun initView(savedInstanceState: Bundle?)
}
