package ca.mellevel.garnerel.mypcmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ui.ErrorDialogHelper;
import app.common.ui.RateAppState;
import app.session.SessionStore;

import ca.mellevel.garnerel.mypcmobile.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The host's part of a start, shared by StartExample and the start tests: the phone, the launch, the taps. */
public final class StartDevice {
    public Activity current;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requests = new ArrayDeque<>();
    private final Deque<Intent> intents = new ArrayDeque<>();

    /** A phone on the given operator's mobile network (Wi-Fi off), with mobile data on or off. */
    public static void phone(String operator, boolean mobileData) {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setNetworkOperatorName(operator);
        shadowOf(tm).setSimOperatorName(operator);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setDataEnabled(mobileData);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo cell = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(cell);
        shadowOf(cm).addNetwork(cm.getActiveNetwork(), cell);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        app.getSystemService(WifiManager.class).setWifiEnabled(false);
    }

    /** Starts the manifest's launcher activity, in a fresh process: the app's process-wide state starts over. */
    public StartDevice launch() {
        SessionStore.values.clear();
        ErrorDialogHelper.sessionRetryCount = 0;
        RateAppState.featureSettingsResponse = "";
        RateAppState.balanceResponse = "";
        RateAppState.sessionCounted = false;
        RateAppState.ratePromptPending = false;
        stack.clear();
        requests.clear();
        intents.clear();
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        current = stack.peek().get();
        return this;
    }

    /** A phone on the carrier's network with data on, launched, English chosen, signed in: the main screen. */
    public StartDevice signIn() throws Exception {
        phone("PC MOBILE", true);
        launch();
        tap("English");
        settle(2000);
        return this;
    }

    /**
     * Idles the main looper (its clock going on as the wait's) while the network threads answer, following each
     * activity the app starts, and back to the one below when the top one finishes (its result handed back).
     */
    public List<Activity> settle(long millis) throws Exception {
        List<Activity> reached = new ArrayList<>();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            Intent plain = shadowOf(current).getNextStartedActivity();
            if (plain != null && plain.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(plain.getComponent().getClassName()).asSubclass(Activity.class);
                stack.peek().pause().stop();
                requests.push(next.requestCode);
                intents.push(plain);
                stack.push(Robolectric.buildActivity(type, plain).setup());
                current = stack.peek().get();
                reached.add(current);
                end = System.currentTimeMillis() + millis;
            } else if (current.isFinishing() && stack.size() > 1) {
                Activity done = stack.pop().pause().stop().destroy().get();
                int request = requests.pop();
                Intent started = intents.pop();
                current = stack.peek().get();
                if (request >= 0) shadowOf(current).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                stack.peek().restart().start().resume();
                reached.add(current);
                end = System.currentTimeMillis() + millis;
            }
            Thread.sleep(20);
        }
        return reached;
    }

    /** The system recreating the top activity, as after a rotation: its fragments come back from their saved state. */
    public StartDevice recreate() {
        current = stack.peek().recreate().get();
        return this;
    }

    /** The window a user sees on top: the showing dialog, else the activity. */
    public View top() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** The texts the user sees now: those of the top window. */
    public List<String> shown() {
        return texts(top(), new ArrayList<>());
    }

    /** The texts shown in a view tree. */
    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Clicks the first shown view with text {@code text} that a user can tap (a label through its clickable item). */
    public boolean tap(String text) {
        for (View view : matches(top(), text, new ArrayList<>())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view.isClickable()) return view.performClick();
        }
        return false;
    }

    private static List<View> matches(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) matches(((ViewGroup) view).getChildAt(i), text, out);
        }
        return out;
    }
}
