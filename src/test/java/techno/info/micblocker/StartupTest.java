/*
 * Robolectric tests for startup. They cover SplashActivity copying remote settings into
 * SharedPreferences and asking for consent, MainActivity's version check that opens
 * UpdateActivity, and the callbacks that store single remote values. Settings come from a JSON
 * file named by the database.file system property. useSampleDatabase points it at the sample stubs
 * before each test, and useDatabase swaps in a temporary file for tests that need other values.
 * prefs is shared with MainScreenTest.
 */
package techno.info.micblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.startup.handlers.BannerStatusCallback;
import app.startup.handlers.DeviceTestListener;
import app.startup.handlers.InterstitialStatusCallback;
import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.activity.SplashActivity;
import techno.info.micblocker.activity.UpdateActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void useSampleDatabase() {
        // This runs before every test, so a test that calls useDatabase overrides the sample file
        // only for itself.
        System.setProperty("database.file", "stubs/database.json");
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void useDatabase(String json) throws Exception {
        // The temporary file's path replaces the property value, and the file is not deleted here.
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("database.file", file.getPath());
    }

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling without advancing time runs posted work, which the tests expect to save the
        // settings and show the consent form.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void firstStartSavesRemoteSettingsAndAsksConsent() {
        SplashActivity splash = startSplash();

        assertTrue(prefs("Interstitial_status").getBoolean("is_active", false));
        assertEquals("sample-fb-interstitial-id", prefs("Interstitial_id").getString("fb_Interstitial_id", ""));
        assertEquals("sample-startapp-id", prefs("StartApp_Ads_AppId").getString("startapp_id", ""));
        assertEquals("Age Calculator", prefs("my_ads_Status").getString("my_ads_name", ""));
        assertEquals("techno.info.agecalculator", prefs("my_ads_Status").getString("my_ads_package", ""));
        assertEquals("micblocker_sub_1_month", prefs("sub").getString("sub_1_month", ""));
        // The default of true is used here, so only a stored false passes.
        assertFalse(prefs("Appodeal_Median_status").getBoolean("is_active", true));

        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // While the form is open the splash must not move on. Only the positive click starts
        // MainActivity with consent true and finishes the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("consent", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedConsentGoesStraightToMain() {
        // A stored consent status skips the form, and NON_PERSONALIZED is passed on as consent
        // false.
        prefs("consent_information").edit().putString("consent_status", "NON_PERSONALIZED").commit();
        SplashActivity splash = startSplash();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.getBooleanExtra("consent", true));
    }

    @Test
    public void failedReadOnlyLogs() throws Exception {
        // With only Interstitial_status in the file, the read is expected to print failure code
        // -3, save no ids, and still reach MainActivity. The stored consent keeps the form from
        // blocking navigation.
        useDatabase("{\"Interstitial_status\": \"1\"}");
        prefs("consent_information").edit().putString("consent_status", "PERSONALIZED").commit();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a failing assertion
        // cannot leave later output captured.
        System.setOut(new PrintStream(printed, true));
        try {
            SplashActivity splash = startSplash();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("The read failed: -3"));
        assertEquals("", prefs("Interstitial_id").getString("fb_Interstitial_id", ""));
    }

    @Test
    public void outdatedVersionOpensUpdateScreen() throws Exception {
        // A stored code of 19 with Update_status active is expected to count as outdated. The main
        // screen then opens UpdateActivity and finishes, and the update button links to the store.
        useDatabase("{\"code\": 19}");
        prefs("Update_status").edit().putBoolean("is_active", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(context, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(main.isFinishing());

        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        screen.findViewById(R.id.update_button).performClick();
        assertEquals("market://details?id=techno.info.micblocker", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void currentVersionStaysOnMain() {
        // With the sample database's version, the same check keeps the main screen open.
        prefs("Update_status").edit().putBoolean("is_active", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(context, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertFalse(main.isFinishing());
    }

    @Test
    public void onlyZeroSwitchesOff() {
        // The splash is only constructed, not set up, so startup stores nothing and only the
        // callback writes the preferences.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Only the exact string 0 turns the banner flag off. The string 00 turns it on, so the
        // value is compared as text, not as a number.
        new BannerStatusCallback(splash).b(new c.g.c.i.a_2("0"));
        assertFalse(prefs("Appodeal_banner_ads_is_active").getBoolean("is_active", true));
        new BannerStatusCallback(splash).b(new c.g.c.i.a_2("00"));
        assertTrue(prefs("Appodeal_banner_ads_is_active").getBoolean("is_active", false));
    }

    @Test
    public void idsFetchedOnlyWhileActive() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // An inactive status must skip fetching the ids. An active one fetches them, and idling
        // lets the fetched value be saved.
        new InterstitialStatusCallback(splash).b(new c.g.c.i.a_2("0"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs("Interstitial_id").getString("fb_banner_id", ""));

        new InterstitialStatusCallback(splash).b(new c.g.c.i.a_2("1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sample-fb-banner-id", prefs("Interstitial_id").getString("fb_banner_id", ""));
    }

    @Test
    public void testAdsOnlyForThisDeviceModel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Test-ad ids are stored only when the remote model string equals Build.MODEL of the
        // running device.
        new DeviceTestListener(splash).b(new c.g.c.i.a_2("Other Model"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", prefs("Adcoloney_is_active").getString("AdColoney_interstial_id", ""));

        new DeviceTestListener(splash).b(new c.g.c.i.a_2(Build.MODEL));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sample-facebook-test-device", prefs("My_device_show_only_test_ads").getString("Facebook_test", ""));
        assertEquals("sample-adcolony-test-zone", prefs("Adcoloney_is_active").getString("AdColoney_interstial_id", ""));
    }
}
