/*
 * Runs the launch screen: it inflates a logo-and-progress layout, stops on an emulator model
 * unless a resource flag allows it, sets up analytics and the presenters, and shows a French or
 * English logo. When the device is offline it goes straight to scheduleNavigation; when online it
 * shows the language dialog, and onLanguageChanged, the other caller, redraws the logo and calls
 * scheduleNavigation. scheduleNavigation leads to SplashPresenter.checkSimStatus, while
 * onActivityResult hands request codes 101 and 102 to the NetworkStatePresenter reached through
 * splashPresenter.callback. Each lifecycle override first calls its own static method on
 * q.b.a.c.a, then the superclass.
 */
package ca.mellevel.garnerel.mypcmobile.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.tracking.AnalyticsTracker;
import analytics.model.VisitType;
import analytics.model.ServiceIdPrefix;
import analytics.model.NotificationChannel;
import analytics.model.MsgSeverity;
import analytics.model.ApplicationSource;
import app.analytics.tracking2.DynatraceTracker;
import app.network.util.NetworkSwitcher;
import app.settings.language.SimSelectionPrefs;
import app.splash.EnvironmentClickListener;
import app.splash.LoginPresenter;
import app.splash.NetworkStatePresenter;
import app.splash.SplashApiClient;
import app.splash.SplashPresenter;
import app.ui.binding.ProgressImageBinding;
import app.ui.utils.AppUtils;
import app.ui.utils.base.BaseActivity;
import app.ui.utils.connectivity.ConnectivityChecker;
import app.common.ui.NetworkOperatorProvider;

import ca.evtara.nmf.utils.LifecycleAwareLazy;
import ca.mellevel.garnerel.mypcmobile.R;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SplashActivity extends BaseActivity {
    /**
     * Times the "LOGIN Flow" action from onCreate to onDestroy, and the "Login - Language
     * Detection" action in onResume.
     */
    public final DynatraceTracker analyticsTracker = new DynatraceTracker(null, 1);
    public LoginPresenter flowController;
    /**
     * Reset to 0 on every onResume; the delayed check in scheduleNavigation calls checkSimStatus
     * only while this is below 2.
     */
    public int loadAttempts;
    /**
     * Set in onCreate only after the emulator check passes, so it is null before then and for the
     * whole life of an activity that finished early; each use below null-checks it.
     */
    public SplashPresenter splashPresenter;
    /**
     * Supplies the binding built by ViewBindingFactory; getViewBinding is the only reader of it in
     * this class.
     */
    public final LifecycleAwareLazy viewBindingLazy = AppUtils.createLifecycleAwareLazy(this, new ViewBindingFactory());

    @Override
    public void onLanguageChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "languageName");
        super.onLanguageChanged(str);
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        // Reports the choice as "english" for exactly "en" and as "french" for any other language
        // name, along with the same title and message strings that onCreate sends as a lightbox.
        AnalyticsTracker.initSession().sendButtonClick(Intrinsics.areEqual(str, "en") ? "english" : "french", "", MsgSeverity.NoValue, "", "", VisitType.NO_VALUE, ApplicationSource.NO_VALUE, NotificationChannel.NO_VALUE, "", "", "langue/language", "the PC mobile app was designed to be viewed in english or french. please select the appropriate\nlanguage you wish to view the app in below.");
        // The logo is redrawn for the new language before navigation is scheduled.
        updateLogo();
        scheduleNavigation();
    }

    public final ProgressImageBinding getViewBinding() {
        return (ProgressImageBinding) this.viewBindingLazy.getValue();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request 101 only re-detects the network type; 102 reloads network info with all four
        // flags true; any other code goes to the superclass. For 101 and 102 the result code and
        // intent are ignored, and nothing happens while the presenter or its callback is null.
        if (i != 101) {
            if (i != 102) {
                super.onActivityResult(i, i2, intent);
                return;
            }
            SplashPresenter splashPresenter2 = this.splashPresenter;
            if (splashPresenter2 != null) {
                NetworkStatePresenter networkStatePresenter = splashPresenter2.callback;
                if (networkStatePresenter != null) {
                    networkStatePresenter.loadNetworkInfo(true, true, true, true);
                }
            }
        } else {
            SplashPresenter splashPresenter3 = this.splashPresenter;
            if (splashPresenter3 != null) {
                NetworkStatePresenter networkStatePresenter2 = splashPresenter3.callback;
                if (networkStatePresenter2 != null) {
                    networkStatePresenter2.detectNetworkType();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        q.b.a.c.a.e(this);
        super.onCreate(bundle);
        ProgressImageBinding viewBinding = getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBinding");
        // This first call to getViewBinding runs the lazy inflation, so the layout exists before
        // any later step touches its views.
        setContentView(viewBinding.rootView);
        // When this resource flag is true, the emulator check below is skipped even on an emulator
        // model.
        boolean z2 = getResources().getBoolean(R.bool.enable_emulator_access);
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(applicationContext, "mContext");
        Intrinsics.checkNotNullParameter(new NetworkOperatorProvider(applicationContext), "manager");
        new DynatraceTracker(null, 1);
        String str = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(str, "Build.MODEL");
        // finish() does not stop onCreate by itself, so it returns right after it.
        if (StringsKt.contains(str, "android sdk", true) && !z2) {
            Toast.makeText(getApplicationContext(), "App can not run in an emulator", 1).show();
            finish();
            return;
        }
        AnalyticsTracker companion = AnalyticsTracker.Companion;
        AnalyticsTracker initSession = AnalyticsTracker.initSession();
        // Clears flowStep and lob, sets the common/splash breadcrumbs and sends the screen event,
        // and only then sets lob to mob-postp, so the screen event goes out before that value is
        // set.
        Intrinsics.checkNotNullParameter("", "flowStep");
        Objects.requireNonNull(initSession.defaultPayload.pageInfo).flowStep = "";
        AnalyticsTracker.initSession().defaultPayload.pageInfo.setLob("");
        AnalyticsTracker initSession2 = AnalyticsTracker.initSession();
        initSession2.setBreadcrumbs(kotlin.collections.ArraysKt.asList(new String[]{"common", "splash"}), true);
        initSession2.sendScreenEvent(true);
        AnalyticsTracker.initSession().defaultPayload.pageInfo.setLob("mob-postp");
        this.analyticsTracker.startAction("LOGIN Flow");
        // LoginPresenter gets this activity and the API client; SplashPresenter gets the same
        // binding that was set as the content view.
        SplashApiClient splashApiClient = new SplashApiClient(this);
        this.flowController = new LoginPresenter(this, splashApiClient);
        ProgressImageBinding viewBinding2 = getViewBinding();
        Intrinsics.checkNotNullExpressionValue(viewBinding2, "viewBinding");
        this.splashPresenter = new SplashPresenter(viewBinding2);
        // The logo is drawn before any language is picked, from the stored language or, failing
        // that, the device locale.
        updateLogo();
        SplashPresenter splashPresenter2 = this.splashPresenter;
        if (splashPresenter2 != null) {
            splashPresenter2.activity = this;
        }
        LoginPresenter loginPresenter = this.flowController;
        // The NetworkStatePresenter is not kept in a field here; onActivityResult reaches one only
        // through splashPresenter.callback.
        if (loginPresenter != null && splashPresenter2 != null) {
            NetworkSwitcher networkSwitcher = new NetworkSwitcher(this);
            SimSelectionPrefs simSelectionPrefs = new SimSelectionPrefs(this);
            new NetworkStatePresenter(networkSwitcher, splashPresenter2, loginPresenter, simSelectionPrefs);
        }
        // Offline, navigation is scheduled at once; online, only the language dialog and its
        // lightbox analytics happen here, and scheduleNavigation is left to onLanguageChanged.
        if (!new ConnectivityChecker(this).isConnected()) {
            scheduleNavigation();
        } else {
            showLanguageDialog();
            AppUtils.sendLightBox(AnalyticsTracker.initSession(), "langue/language", "the PC mobile app was designed to be viewed in english or french. please select the appropriate\nlanguage you wish to view the app in below.");
        }
    }

    @Override
    public void onDestroy() {
        q.b.a.c.a.f(this);
        super.onDestroy();
        // Ends the action started in onCreate; this runs after super.onDestroy.
        AppUtils.stopAction(this.analyticsTracker, "LOGIN Flow", null);
    }

    @Override
    public void onPause() {
        q.b.a.c.a.g(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        q.b.a.c.a.h(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        q.b.a.c.a.i(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        q.b.a.c.a.j(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        q.b.a.c.a.k(this);
        super.onResume();
        // Resetting here lets the delayed checks in scheduleNavigation run again after each
        // resume; the language detection action is then started and stopped with nothing in
        // between.
        this.loadAttempts = 0;
        this.analyticsTracker.startAction("Login - Language Detection");
        AppUtils.stopAction(this.analyticsTracker, "Login - Language Detection", null);
    }

    @Override
    public void onStart() {
        q.b.a.c.a.l(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        q.b.a.c.a.m(this);
        super.onStop();
    }

    public final void updateLogo() {
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences sharedPreferences = getSharedPreferences("NMF_INTERNAL_DATA", 0);
        sharedPreferences.edit();
        sharedPreferences.getBoolean("SHOULD_SHOW_LANGUAGE_SELECT_DIALOG", true);
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences sharedPreferences2 = getSharedPreferences("NMF_INTERNAL_DATA", 0);
        sharedPreferences2.edit();
        sharedPreferences2.getString("DEVICE_LANGUAGE_KEY", "");
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences sharedPreferences3 = getSharedPreferences("NMF_INTERNAL_DATA", 0);
        sharedPreferences3.edit();
        // A null stored value becomes the empty string, which sends the code to the locale
        // fallback below.
        String str = "";
        String string = sharedPreferences3.getString("CURRENT_LANGUAGE", "");
        if (string != null) {
            str = string;
        }
        // Without a stored language, fall back to the device locale.
        if (!(str.length() > 0)) {
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
            Configuration configuration = resources.getConfiguration();
            // API 24 and later take the first locale in the list; older versions use the single
            // configuration.locale.
            str = (Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale).toString();
            Intrinsics.checkNotNullExpressionValue(str, "appLanguageLocale.toString()");
        }
        // Any value starting with "fr" in any case picks the French logo: "fr_CA" or "FR" gives
        // French, while "en_US" or any other value gives English.
        int logoResId = StringsKt.startsWith(str, "fr", true) ? R.drawable.graphic_pc_mobile_logo_fr : R.drawable.graphic_pc_mobile_logo_en;
        getViewBinding().imageView.setImageResource(logoResId);
    }

    public final void scheduleNavigation() {
        // The literal "production" always starts with "prod", so as written the else branch runs
        // and checkSimStatus is called at once.
        String lowerCase = "production".toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
        if (!StringsKt.startsWith(lowerCase, "prod", true)) {
            // Non-production builds listen for taps on the layout and delay navigation.
            getViewBinding().contentLayout.setOnClickListener(new EnvironmentClickListener(this));
            // Handler() with no argument uses the calling thread's Looper, so the check runs 5000
            // ms later on that thread, and only if loadAttempts is still below 2 at that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity activity = SplashActivity.this;
                    if (activity.loadAttempts < 2) {
                        SplashPresenter splashPresenter2 = activity.splashPresenter;
                        if (splashPresenter2 != null) {
                            splashPresenter2.checkSimStatus();
                        }
                    }
                }
            }, 5000L);
        } else {
            SplashPresenter splashPresenter2 = this.splashPresenter;
            if (splashPresenter2 != null) {
                splashPresenter2.checkSimStatus();
            }
        }
    }

    // Inflates the splash layout and binds its required views.
    private final class ViewBindingFactory extends Lambda<ProgressImageBinding> implements Function0<ProgressImageBinding> {
        ViewBindingFactory() {
            super(0);
        }

        @Override
        public ProgressImageBinding invoke() {
            // Inflated with no parent and not attached; the root view itself is the
            // ConstraintLayout and is passed to the binding twice, as its first two arguments.
            View view = SplashActivity.this.getLayoutInflater().inflate(R.layout.activity_splash_layout, null, false);
            ConstraintLayout layout = (ConstraintLayout) view;
            // missingId always holds the ID being looked up, so a missing logo makes the exception
            // name the logo ID, and a missing progress bar alone makes it name that ID.
            int missingId = R.id.splashScreenLogoImageView;
            ImageView imageView = (ImageView) view.findViewById(R.id.splashScreenLogoImageView);
            if (imageView != null) {
                missingId = R.id.splashScreenProgressBar;
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.splashScreenProgressBar);
                if (progressBar != null) {
                    return new ProgressImageBinding((ConstraintLayout) view, layout, imageView, progressBar);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
