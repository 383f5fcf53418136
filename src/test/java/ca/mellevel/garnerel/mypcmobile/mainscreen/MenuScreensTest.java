/*
 * Checks the main screen's overflow menu and the screens it opens, plus the rate-app prompt. Each
 * test signs in, picks a menu item through menu(), then checks the activity on top, its shown
 * texts and, for web screens, the URL loaded from the test back end's port. The store-locator test
 * acts as the WebView and the pull-to-refresh layout by calling the app's client and listener
 * directly. The rate-app test seeds the session count in SharedPreferences before signing in, so
 * that this start is the one that crosses the threshold.
 */
package ca.mellevel.garnerel.mypcmobile.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.mellevel.garnerel.mypcmobile.BackendRule;
import ca.mellevel.garnerel.mypcmobile.R;
import ca.mellevel.garnerel.mypcmobile.StartDevice;
import ca.mellevel.garnerel.mypcmobile.aboutapp.AboutAppActivity;
import ca.mellevel.garnerel.mypcmobile.faq.FaqActivity;
import ca.mellevel.garnerel.mypcmobile.privacy.PrivacyPolicyActivity;
import ca.mellevel.garnerel.mypcmobile.storelocator.StoreLocatorActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's overflow menu and what it opens (Settings, About, Privacy, FAQ, Store locator), and the rate-app prompt. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final StartDevice device = new StartDevice();
    /**
     * Captured when the test object is built, so a language change made by a test cannot leak into
     * later tests run in the same JVM.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void stop() {
        Locale.setDefault(locale);
    }

    /** Picks an item of the main screen's overflow menu, as the toolbar's popup does. */
    private void menu(int item) throws Exception {
        ((MainActivity) device.current).getViewBinding().topbar.getMenu().performIdentifierAction(item, 0);
        // Settling follows any activity the item starts, so device.current is the new screen
        // afterwards.
        device.settle(500);
    }

    /** The texts shown once one of them matches {@code regex}, or after five seconds. */
    private List<String> await(String regex) throws Exception {
        // Up to ten rounds of settle(500), about five seconds, stopping early once any text
        // matches. String.matches needs the whole text to match regex.
        for (int i = 0; i < 10 && device.shown().stream().noneMatch(text -> text.matches(regex)); i++) device.settle(500);
        return device.shown();
    }

    private String page(String name) {
        return "http://127.0.0.1:" + backend.port() + "/pages/" + name;
    }

    @Test
    public void settingsSwitchesTheAppToFrench() throws Exception {
        device.signIn();
        menu(R.id.settingsAndPrivacyMenuItem);
        device.tap("English");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position 1 in the language dialog's list; the assertions below expect the app in
        // French afterwards.
        shadowOf(dialog.getListView()).performItemClick(1);
        device.tap("OK");
        // A one- or two-digit day, a month word in any script, a four-digit year, then the literal
        // time text.
        String expiry = "\\d{1,2} \\p{L}+ \\d{4} à 23 h 59 HE";  // the balance's expiry, in French
        List<String> texts = await(expiry);

        assertTrue(device.current instanceof MainActivity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Aperçu", "Mon forfait", "Mon solde", "Mon appareil", "Recharger")));
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.matches(expiry)));
    }

    @Test
    public void aboutShowsTheVersionAndWhatTheAppDoes() throws Exception {
        device.signIn();
        menu(R.id.settingsAndPrivacyMenuItem);
        device.tap("About this app");
        device.settle(500);

        assertTrue(device.current instanceof AboutAppActivity);
        // An exact, ordered list, so any extra or missing visible text fails the test.
        assertEquals(List.of("About this app", "Version 4.5.0", "Review your plan", "Check your account balance",
                "Top up with a voucher PIN", "Top up with a credit card", "Add and remove your features",
                "Update your voicemail password"), device.shown());
    }

    @Test
    public void privacyLoadsThePrivacyPage() throws Exception {
        device.signIn();
        menu(R.id.settingsAndPrivacyMenuItem);
        device.tap("Privacy policy");
        device.settle(500);

        assertTrue(device.current instanceof PrivacyPolicyActivity);
        // Only the title is expected here, because the WebView holds no TextView for texts() to
        // collect.
        assertEquals(List.of("Privacy policy"), device.shown());
        WebView web = device.current.findViewById(R.id.privacyPolicyWebView);
        assertEquals(page("privacy"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void faqLoadsTheFaqPage() throws Exception {
        device.signIn();
        // menu() has already settled for 500 ms, enough for the FAQ activity to be on top.
        menu(R.id.faqAppMenuItem);

        assertTrue(device.current instanceof FaqActivity);
        assertEquals(List.of("FAQ"), device.shown());
        WebView web = device.current.findViewById(R.id.faqWebView);
        assertEquals(page("faq"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void storeLocatorLoadsTheStoresPageAndReloadsItOnPull() throws Exception {
        device.signIn();
        menu(R.id.storeLocatorAppMenuItem);

        assertTrue(device.current instanceof StoreLocatorActivity);
        assertEquals(List.of("Store locator"), device.shown());
        WebView web = device.current.findViewById(R.id.storelLocatorWebView);
        SwipeRefreshLayout swipe = device.current.findViewById(R.id.swiperefresh);
        assertEquals(page("stores"), shadowOf(web).getLastLoadedUrl());
        // The layout is refreshing as soon as the page is requested, before any load finishes.
        assertTrue("spinner while the page loads", swipe.isRefreshing());

        // The WebView reports the page loaded, then a link the user follows in it.
        shadowOf(web).getWebViewClient().onPageFinished(web, page("stores"));
        // Only the client's onPageFinished ends the spinner.
        assertFalse(swipe.isRefreshing());
        // The app's client loads the followed link in the same WebView, which becomes the last
        // loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(page("stores") + "?near=M5V"));
        assertEquals(page("stores") + "?near=M5V", shadowOf(web).getLastLoadedUrl());

        // Pull to refresh: what the layout calls once the user's pull passes its trigger.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh starts the spinner again and reloads the base stores page, not the link
        // followed before.
        assertTrue(swipe.isRefreshing());
        assertEquals(page("stores"), shadowOf(web).getLastLoadedUrl());
    }

    /** A link a user taps in a page, as the WebView hands it to the app's client. */
    private static WebResourceRequest link(String url) {
        // A minimal request for a user-tapped link: main frame, a gesture, GET, no redirect and no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void rateAppPromptOnTheSessionThatReachesFiveAndRateNowOpensTheStore() throws Exception {
        // Left by earlier starts: the session count at 4. This start's overview makes it 5.
        RuntimeEnvironment.getApplication().getSharedPreferences("RATE_APP_PREFS", Context.MODE_PRIVATE).edit()
                .putInt("PREF_SESSION_COUNT", 4).commit();
        // Signing in after seeding the preferences lets the app read the count of 4 when it
        // starts.
        device.signIn();
        device.tap("My Balance");
        // The question mark is escaped because await() treats its argument as a regex.
        List<String> texts = await("Enjoying the app\\?");

        assertTrue(texts.toString(), texts.containsAll(List.of("Enjoying the app?", "Rate the app now", "Remind me later")));
        device.tap("Rate the app now");
        Intent store = shadowOf(device.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent opens a market URI naming the app's package.
        assertEquals("market://details?id=ca.mellevel.garnerel.mypcmobile", store.getDataString());
        device.settle(500);
        // After the store opens, the prompt has been dismissed.
        assertFalse(device.shown().contains("Enjoying the app?"));

        // Rated: the prompt does not come back.
        device.tap("Overview");
        device.settle(1000);
        device.tap("My Balance");
        // Waiting for the balance amount shows that the screen has loaded before the test checks
        // that the prompt is absent.
        texts = await("\\$32\\.50");
        assertTrue(texts.toString(), texts.contains("$32.50"));
        assertFalse(texts.contains("Enjoying the app?"));
    }
}
