/*
 * Hosts the main screen: a collapsing toolbar with a popup menu, a scrolling content area and a
 * bottom navigation bar with Overview, My Plan, My Balance and My Device tabs. Tab taps arrive in
 * onNavigationItemSelected, which resets scrolling, sends a screen event when the tab changes and
 * hands a new fragment to showFragment. showFragment is the one place that swaps the fragment,
 * sets the title and records currentFragment. onResume re-shows that fragment, resets cached
 * overview data and may show the rate-app dialog. Last, it applies and clears any tab stored under
 * BOTTOM_NAV_TAB_KEY, which saveOverviewTab writes.
 */
package ca.mellevel.garnerel.mypcmobile.mainscreen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ca.evtara.nmf.ui.view.AndroidBottomNavigationView as BottomNavigationView
import ca.evtara.nmf.utils.LifecycleAwareLazy
import ca.mellevel.garnerel.mypcmobile.R
import app.analytics.tracking2.DynatraceTracker
import app.analytics.tracking.AnalyticsTracker
import app.balance.MyBalanceFragment
import app.common.ui.RateAppState
import app.ui.binding.CollapsingToolbarBinding
import mydevice.ui.MyDeviceFragment
import app.landing.MenuItemClickListener
import app.landing.OverviewTab
import app.overview.OverviewFragment
import plan.features.ui.PlanFeaturesFragment
import app.rateapp.RateAppDialogFragment
import app.session.SessionStore
import app.ui.utils.createLifecycleAwareLazy
import app.ui.utils.recordAction
import app.ui.utils.base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationBarView

class MainActivity : BaseActivity(), NavigationBarView.OnItemSelectedListener {
    private val viewBindingLazy: LifecycleAwareLazy<CollapsingToolbarBinding> =
        createLifecycleAwareLazy(this) {
            val inflater: LayoutInflater = layoutInflater
            val root: View = inflater.inflate(R.layout.activity_main_screen_layout, null, false)
            val appBar: AppBarLayout? = root.findViewById(R.id.app_bar)
            if (appBar != null) {
                val bottomNavigationView: BottomNavigationView? = root.findViewById(R.id.bottomNavigationView)
                if (bottomNavigationView != null) {
                    val rootView = root as CoordinatorLayout
                    val mainScreenFrameLayout: NestedScrollView? = root.findViewById(R.id.mainScreenFrameLayout)
                    if (mainScreenFrameLayout != null) {
                        val toolBar: CollapsingToolbarLayout? = root.findViewById(R.id.toolbar_layout)
                        if (toolBar != null) {
                            val toolbar: Toolbar? = root.findViewById(R.id.topbar)
                            if (toolbar != null) {
                                CollapsingToolbarBinding(rootView, appBar, bottomNavigationView, rootView, mainScreenFrameLayout, toolBar, toolbar)
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.topbar)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.toolbar_layout)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.mainScreenFrameLayout)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.bottomNavigationView)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.app_bar)))
            }
        }
    /**
     * Holds the last fragment passed to showFragment. It stays null until the first call, which
     * makes onResume fall back to a new OverviewFragment.
     */
    private var currentFragment: Fragment? = null
    /**
     * Holds the screen name last sent to analytics. Because it starts at Menu:Overview, the first
     * tap on Overview sends no event.
     */
    private var lastMenuScreenName: String = "Menu:Overview"

    override fun onCreate(savedInstanceState: Bundle?) {
        q.b.a.c.a.e(this)
        super.onCreate(savedInstanceState)
        // This is the first read of viewBinding, so it triggers the lazy inflation.
        setContentView(viewBinding.root)

        viewBinding.topbar.apply {
            inflateMenu(R.menu.top_bar_popup_menu)
            (menu as MenuBuilder).setOptionalIconsVisible(true)
            setOnMenuItemClickListener(MenuItemClickListener(this@MainActivity))
        }

        viewBinding.bottomNavigationView.apply {
            setOnItemSelectedListener(this@MainActivity)
        }
    }

    override fun onResume() {
        q.b.a.c.a.k(this)
        super.onResume()
        // Runs any queued fragment transactions before the fragment is shown again.
        supportFragmentManager.executePendingTransactions()
        // showFragment returns Unit, so the elvis branch runs only when currentFragment is null.
        // Otherwise the same fragment instance is committed again.
        currentFragment?.let { showFragment(it) } ?: showFragment(OverviewFragment())
        // MenuItem.setContentDescription exists only from API 26, which is why the version check
        // is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            @SuppressLint("RestrictedApi")
            val menu = viewBinding.bottomNavigationView.menu
            if (menu != null) {
                val barView: BottomNavigationView = viewBinding.bottomNavigationView
                barView.bottom
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    @StringRes val stringResId = when (menuItem.itemId) {
                        R.id.bottomNavOverviewItem -> R.string.accessibility_tab_overview
                        R.id.bottomNavMyPlanItem -> R.string.accessibility_tab_my_plan
                        R.id.bottomNavMyBalanceItem -> R.string.accessibility_tab_my_balance
                        R.id.bottomNavMyDeviceItem -> R.string.accessibility_tab_my_device
                        else -> -1
                    }

                    // Items without a mapping get -1 and keep their default description.
                    if (stringResId > 0) {
                        menuItem.contentDescription = getString(stringResId)
                    }
                }
            }
        }
        with(viewBinding.appBar.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        //Reset session keys for Overview update
        val sessionValues = SessionStore.sessionValues
        val shouldRefreshAfterTransaction = sessionValues["SHOULD_REFRESH_AFTER_TRANSACTION"]
        // An absent flag counts as true, so the first resume clears OVERVIEW_RESPONSE and
        // balanceResponse. Because the flag is then passed "false", later resumes clear them only
        // after something sets it to "true" again.
        if (shouldRefreshAfterTransaction == null || shouldRefreshAfterTransaction.toBoolean()) {
            SessionStore.sessionValues["OVERVIEW_RESPONSE"] = ""
            RateAppState.balanceResponse = ""
            SessionStore.getInstance().setShouldRefreshAfterTransaction(false.toString())
        }

        //Check if we need to show rate app prompt
        if (RateAppState.ratePromptPending) {
            // Cleared before the checks, so a pending prompt is evaluated once whether or not the
            // dialog is shown.
            RateAppState.ratePromptPending = false
            val dynatraceTracker = DynatraceTracker()
            val appPreferencesToShowRateDialog = getSharedPreferences("RATE_APP_PREFS", MODE_PRIVATE)
            // if the app was already rated or session count is below 5 then don't show dialog
            if (!appPreferencesToShowRateDialog.getBoolean("PREF_APP_RATED", false)
                && appPreferencesToShowRateDialog.getInt("PREF_SESSION_COUNT", 2) >= 5
            ) {
                //Track Pop up item view
                dynatraceTracker.startAction("ASR - Pop up")
                val rateAppDialogFragment = RateAppDialogFragment()
                // The dialog cannot be dismissed with back or an outside tap.
                rateAppDialogFragment.isCancelable = false
                rateAppDialogFragment.show(supportFragmentManager, "RateMyAppDialogFragment")
                dynatraceTracker.recordAction("ASR - Pop up")
            }
        }

        // This runs after the fragment above has been shown, so a stored tab replaces it. Setting
        // selectedItemId goes through the listener set in onCreate, which is
        // onNavigationItemSelected. An empty or unknown value leaves the selection unchanged.
        val navTab = getBottomNavPreferences(application).getString("BOTTOM_NAV_TAB_KEY", "")

        if (navTab == "TAG_OVERVIEW") {
            viewBinding.bottomNavigationView.selectedItemId = R.id.bottomNavOverviewItem
        } else if (navTab == "TAG_BALANCE") {
            viewBinding.bottomNavigationView.selectedItemId = R.id.bottomNavMyBalanceItem
        } else if (navTab == "TAG_PLAN") {
            viewBinding.bottomNavigationView.selectedItemId = R.id.bottomNavMyPlanItem
        } else if (navTab == "TAG_DEVICE") {
            viewBinding.bottomNavigationView.selectedItemId = R.id.bottomNavMyDeviceItem
        }

        // Cleared straight away so the stored tab is applied only once.
        clearBottomNavTab()
    }

    /**
     * The fragment is recorded first so that later onResume calls show it again. Fragment types
     * without a mapping get the Overview title.
     */
    fun showFragment(fragment: Fragment) {
        currentFragment = fragment;
        val title: Int = when (fragment) {
            is OverviewFragment -> R.string.overview
            is PlanFeaturesFragment -> R.string.my_plan_and_features
            is MyBalanceFragment -> R.string.my_balance
            is MyDeviceFragment -> R.string.my_device
            else -> R.string.overview
        }
        viewBinding.toolbarLayout.title = resources?.getString(title)
        with(viewBinding.toolbarLayout) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
        // allowStateLoss lets the commit run after state is saved without throwing. The cost is
        // that the transaction may be missing when state is restored.
        supportFragmentManager.commit(allowStateLoss = true) {
            setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            replace(R.id.mainScreenFrameLayout, fragment)
        }
    }

    fun clearBottomNavTab() {
        val settings: SharedPreferences = getBottomNavPreferences(application)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putString("BOTTOM_NAV_TAB_KEY", "")
        // commit() writes synchronously, so the empty value is stored before this method returns.
        editor.commit()
    }

    val viewBinding: CollapsingToolbarBinding
        get() = viewBindingLazy.value

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Item IDs that match no branch fall back to this OverviewFragment.
        var fragment: Fragment = OverviewFragment()
        // Scrolls the content back to the top and expands the app bar, so every tab starts
        // unscrolled.
        viewBinding.scrollView.fullScroll(View.FOCUS_UP)
        viewBinding.scrollView.scrollTo(0, 0)
        viewBinding.appBar.setExpanded(true)
        when (item.itemId) {
            R.id.bottomNavOverviewItem -> {
                // A screen event is sent only when the tab changes. For example, Overview to My
                // Plan sends Menu:My Plan, and tapping My Plan again sends nothing.
                if (lastMenuScreenName != "Menu:Overview") {
                    AnalyticsTracker.getInstance().sendScreenEvent(true, "Menu:Overview")
                    lastMenuScreenName = "Menu:Overview"
                }
                fragment = OverviewFragment()
            }
            R.id.bottomNavMyPlanItem -> {
                if (lastMenuScreenName != "Menu:My Plan") {
                    AnalyticsTracker.getInstance().sendScreenEvent(true, "Menu:My Plan")
                    lastMenuScreenName = "Menu:My Plan"
                }
                fragment = PlanFeaturesFragment()
                val bundle = Bundle()
                fragment.arguments = bundle
            }
            R.id.bottomNavMyBalanceItem -> {
                if (lastMenuScreenName != "Menu:My Balance") {
                    AnalyticsTracker.getInstance().sendScreenEvent(true, "Menu:My Balance")
                    lastMenuScreenName = "Menu:My Balance"
                }
                fragment = MyBalanceFragment()
            }
            R.id.bottomNavMyDeviceItem -> {
                if (lastMenuScreenName != "Menu:My Device") {
                    AnalyticsTracker.getInstance().sendScreenEvent(true, "Menu:My Device")
                    lastMenuScreenName = "Menu:My Device"
                }
                fragment = MyDeviceFragment()
            }
        }
        showFragment(fragment)
        item.isChecked = true
        // Returning false tells NavigationBarView not to mark the item itself; the checked state
        // is set on the line above instead.
        return false
    }

    fun getBottomNavPreferences(context: Context): SharedPreferences {
        // The preferences file shares its name with the key it holds.
        return context.getSharedPreferences("BOTTOM_NAV_TAB_KEY", MODE_PRIVATE)
    }

    /**
     * Always stores TAG_OVERVIEW, which the next onResume turns into a switch to the Overview tab
     * before clearing it.
     */
    fun saveOverviewTab(mainNavigationTag: OverviewTab, context: Context) {
        val settings: SharedPreferences = getBottomNavPreferences(context)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putString(
            "BOTTOM_NAV_TAB_KEY",
            "TAG_OVERVIEW"
        )
        editor.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 1111 is handled. The work is posted to a Handler on the current thread,
        // so it runs after this callback returns. It clears the cached overview response and shows
        // a PlanFeaturesFragment with empty arguments, which also becomes currentFragment.
        if (resultCode == 1111) {
            Handler().post(Runnable {
                SessionStore.sessionValues["OVERVIEW_RESPONSE"] = ""
                val args = Bundle()
                val myPlan = PlanFeaturesFragment()
                myPlan.arguments = args
                showFragment(myPlan)
            })
        }
    }

    override fun onDestroy() {
        q.b.a.c.a.f(this)
        // Removes any stored tab so that it is not applied to a later instance.
        clearBottomNavTab()
        super.onDestroy()
    }

    override fun onPause() {
        q.b.a.c.a.g(this)
        super.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        q.b.a.c.a.h(this)
        super.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        q.b.a.c.a.i(this)
        super.onPostResume()
    }

    override fun onRestart() {
        q.b.a.c.a.j(this)
        super.onRestart()
    }

    override fun onStart() {
        q.b.a.c.a.l(this)
        super.onStart()
    }

    override fun onStop() {
        q.b.a.c.a.m(this)
        super.onStop()
    }
}
