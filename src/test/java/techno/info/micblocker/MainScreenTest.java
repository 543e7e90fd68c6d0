/*
 * Robolectric tests that drive the main screen through its options menu, floating action menu,
 * rating prompt, own-app promotion and ad setup, and that also check two broadcast receivers and
 * several helper classes. Each test builds a fresh MainActivity through openMain, which runs the
 * main looper for seven seconds so work posted during startup has run before any assertion.
 * Preconditions are written into named SharedPreferences files before the activity is built,
 * because the tests expect the screen to read them while it starts. menuOf rebuilds the menu on
 * demand, so preference changes made after startup are seen. Dialog checks always read the most
 * recent AlertDialog Robolectric recorded.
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
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.billing.SkuDetails;
import app.messages.MessageBuilders;
import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.activity.PremiumActivity;
import techno.info.micblocker.classes.YourApplication;
import techno.info.micblocker.receivers.BannerBroadcastReceiver;
import techno.info.micblocker.receivers.InterstitialBroadcastReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Robolectric resets the application between tests, so preferences written by one test do not
     * carry into the next.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Delegates to StartupTest.prefs so both test classes open preference files the same way, by
     * name in private mode.
     */
    private static SharedPreferences prefs(String name) {
        return StartupTest.prefs(name);
    }

    private MainActivity openMain() {
        // setup() drives the activity from create through resume and makes it visible, as a normal
        // launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, false)).setup().get();
        // Advancing the looper clock by seven seconds runs delayed callbacks queued during
        // startup, such as the rating prompt the tests below expect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return main;
    }

    private static String dialogTitle() {
        // getLatestAlertDialog returns null when no dialog has been shown, so this throws
        // NullPointerException; call it only after an action expected to open a dialog.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    private static Menu menuOf(MainActivity main) {
        // The PopupMenu anchored on the switch only supplies an empty Menu instance.
        // onCreateOptionsMenu is then called directly, so item visibility reflects the preferences
        // at the moment of the call, not at activity start.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.switch1)).getMenu();
        main.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void menuItemsRunTheirActions() {
        // Each action is checked before the next click, because getNextStartedActivity consumes
        // one recorded intent and dialogTitle sees only the newest dialog.
        MainActivity main = openMain();
        shadowOf(main).clickMenuItem(R.id.action_about);
        assertEquals("About", dialogTitle());
        shadowOf(main).clickMenuItem(R.id.action_privacy);
        assertEquals("Privacy Policy", dialogTitle());
        shadowOf(main).clickMenuItem(R.id.action_more);
        // Only the developer-page path is checked, so the developer id itself can change without
        // breaking this assertion.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=techno.info.micblocker", shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent as EXTRA_INTENT, and its text must end with
        // this app's store details path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=techno.info.micblocker"));
        shadowOf(main).clickMenuItem(R.id.action_remove_ads);
        // clickMenuItem dispatches the item directly, so remove-ads runs here even though the item
        // is hidden by default (see consentAndRemoveAdsShownOnlyByFlag).
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateFallsBackToWebWithoutMarket() {
        MainActivity main = openMain();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=techno.info.micblocker")), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals("https://play.google.com/store/apps/details?id=techno.info.micblocker", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void consentAndRemoveAdsShownOnlyByFlag() {
        MainActivity main = openMain();
        Menu menu = menuOf(main);
        assertFalse(menu.findItem(R.id.action_constant).isVisible());
        assertFalse(menu.findItem(R.id.action_remove_ads).isVisible());
        assertTrue(menu.findItem(R.id.action_about).isVisible());

        // commit is used rather than apply, so the write is finished before menuOf reads it.
        prefs("constant_country").edit().putBoolean("is_active", true).commit();
        prefs("In_app_purchase_status").edit().putBoolean("is_active", true).commit();
        menu = menuOf(main);
        assertTrue(menu.findItem(R.id.action_constant).isVisible());
        assertTrue(menu.findItem(R.id.action_remove_ads).isVisible());
    }

    @Test
    public void consentFormChoiceUpdatesConsent() {
        MainActivity main = openMain();
        shadowOf(main).clickMenuItem(R.id.action_constant);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.consentGiven);
        assertEquals("PERSONALIZED", prefs("consent_information").getString("consent_status", ""));
    }

    @Test
    public void floatingMenuOpensClosesAndRunsEntries() {
        MainActivity main = openMain();
        View entry = main.findViewById(R.id.layoutFabSave);
        assertEquals(View.INVISIBLE, entry.getVisibility());
        main.findViewById(R.id.fabSetting).performClick();
        assertEquals(View.VISIBLE, entry.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFabPhoto).getVisibility());
        main.findViewById(R.id.fabSetting).performClick();
        assertEquals(View.INVISIBLE, entry.getVisibility());

        main.findViewById(R.id.fabSetting).performClick();
        entry.performClick();
        assertEquals("About", dialogTitle());
        assertEquals(View.INVISIBLE, entry.getVisibility());
        // performClick does not check visibility, so Edit and Photo are clicked here without
        // reopening the menu.
        main.findViewById(R.id.layoutFabEdit).performClick();
        assertEquals("Privacy Policy", dialogTitle());
        main.findViewById(R.id.layoutFabPhoto).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
    }

    /**
     * Writes the own-app promotion settings; both promotion tests call it before openMain so the
     * activity sees them while starting.
     */
    private void promote(String name, String detail, String pkg) {
        prefs("my_ads_Status").edit().putBoolean("is_active", true).putString("my_ads_name", name)
                .putString("my_ads_detail", detail).putString("my_ads_package", pkg).commit();
    }

    @Test
    public void ownAppPromotionShowsAndOpensStorePage() {
        promote("Age Calculator", "Your exact age", "techno.info.agecalculator");
        MainActivity main = openMain();
        RelativeLayout myads = main.findViewById(R.id.myads);
        assertEquals(View.VISIBLE, myads.getVisibility());
        assertEquals("Age Calculator", main.adTitle.getText().toString());
        assertEquals("Your exact age", main.adDetail.getText().toString());
        assertEquals(R.drawable.age_calculator, shadowOf(main.adIcon.getBackground()).getCreatedFromResId());
        myads.performClick();
        assertEquals("market://details?id=techno.info.agecalculator", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void ownAppPromotionHiddenWhenInstalledOrIncomplete() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "techno.info.cpucooler";
        shadowOf(app.getPackageManager()).installPackage(installed);
        promote("CPU Cooler", "Cool down", "techno.info.cpucooler");
        assertEquals(View.GONE, openMain().findViewById(R.id.myads).getVisibility());

        promote("Speed test", "", "techno.info.internetspeedtest");
        assertEquals(View.GONE, openMain().findViewById(R.id.myads).getVisibility());
    }

    @Test
    public void unfilledInterstitialQueuesTheOtherNetworks() {
        // These flags are static, so they are reset first; otherwise values set by earlier tests
        // in the same JVM would remain.
        MainActivity.mediaAdsPending = false;
        MainActivity.showStartAppMedia = false;
        // With the interstitial enabled and no ad filled, the test expects a Facebook interstitial
        // object, and StartApp and AdColony queued as the other networks.
        prefs("Interstitial_status").edit().putBoolean("is_active", true).commit();
        MainActivity main = openMain();
        assertTrue(main.fbInterstitialAd != null);
        assertTrue(MainActivity.showStartAppMedia);
        assertTrue(MainActivity.showAdColonyMedia);
    }

    @Test
    public void ratingPromptAsksOnceAfterTenSwitches() {
        // The count stored under tC in activity.MainActivity decides the prompt: nine shows
        // nothing, ten shows it. The positive button opens the store page, and a later start at
        // eleven does not ask again.
        mainAfter(9);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainActivity main = mainAfter(10);
        assertEquals("Please Leave a Review", dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=techno.info.micblocker", shadowOf(main).getNextStartedActivity().getDataString());
        // reset forgets the last recorded dialog, so the null check afterwards sees only what the
        // new activity shows.
        ShadowAlertDialog.reset();
        mainAfter(11);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ratingPromptNoThanksStopsAsking() {
        // Twelve still shows the prompt, so any count from ten up asks until the user answers.
        // Declining stops it at thirteen as well.
        mainAfter(12);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.reset();
        mainAfter(13);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private MainActivity mainAfter(int switches) {
        // Seeds the stored switch count before the screen is built, so the activity starts with
        // exactly this count.
        app.getSharedPreferences("activity.MainActivity", Context.MODE_PRIVATE).edit().putInt("tC", switches).commit();
        return openMain();
    }

    @Test
    public void receiversResetClickFlags() {
        // Both flags start true, and the reads below default to true, so only a stored false
        // passes. That shows each receiver cleared its own file's flag.
        prefs("banner").edit().putBoolean("click", true).commit();
        prefs("Interstitial").edit().putBoolean("click", true).commit();
        app.sendBroadcast(new Intent(app, BannerBroadcastReceiver.class));
        app.sendBroadcast(new Intent(app, InterstitialBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs("banner").getBoolean("click", true));
        assertFalse(prefs("Interstitial").getBoolean("click", true));
    }

    @Test
    public void applicationIsTheAppsOwn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof YourApplication);
    }

    @Test
    public void skuDetailsParsesAndPrints() throws Exception {
        String json = "{\"productId\":\"micblocker_sub_1_month\",\"type\":\"subs\"}";
        SkuDetails details = new SkuDetails("ignored", json);
        assertEquals("micblocker_sub_1_month", details.productId);
        assertEquals("SkuDetails:" + json, details.toString());
        assertEquals("", new SkuDetails("x", "{}").productId);
        try {
            new SkuDetails("x", "[1]");
            // Reaching this line means no exception was thrown, so the test fails explicitly.
            throw new AssertionError("a JSON array is not a product");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void messageHelpersDoWhatTheirNamesSay() {
        // The expected values pin the results of the arithmetic helpers, for example
        // computeChain(1, 2, 3, 6, 3) gives 45 and lengthPlusOffset accepts null with offset 3 and
        // gives 7. Change them only together with MessageBuilders.
        assertEquals("abc", MessageBuilders.concat3("a", "b", "c"));
        assertEquals("x7", MessageBuilders.concatStringInt("x", 7));
        assertEquals(13, MessageBuilders.computeRatio(3, 4, 2, 7));
        assertEquals(45, MessageBuilders.computeChain(1, 2, 3, 6, 3));
        assertEquals(5.0f, MessageBuilders.interpolate(3f, 1f, 2f, 1f), 0f);
        assertEquals(7, MessageBuilders.lengthPlusOffset(null, 3));
        assertEquals("a1b2c", MessageBuilders.newBuilderFiveParts("a", 1, "b", 2, "c").toString());
        assertEquals("pre-x-y", MessageBuilders.appendTwo(new StringBuilder("pre"), "-x", "-y"));
        assertEquals("v", MessageBuilders.createSingleEntryMap("k", "v").get("k"));
        assertEquals(3, MessageBuilders.buildBillingResult(3, "unavailable").getResponseCode());
        // getRules is indexed by verb, so the CENTER_IN_PARENT slot must hold RelativeLayout.TRUE
        // after createRuleLayoutParams adds that rule.
        assertEquals(RelativeLayout.TRUE, MessageBuilders.createRuleLayoutParams(1, 2, RelativeLayout.CENTER_IN_PARENT).getRules()[RelativeLayout.CENTER_IN_PARENT]);

        // addAllIfNotNull is expected to add to its second argument, not its first, and to skip a
        // null list, so source ends with a then f.
        List<String> source = new ArrayList<>(Arrays.asList("a"));
        MessageBuilders.addAllIfNotNull(new ArrayList<>(), source, Arrays.asList("f"));
        MessageBuilders.addAllIfNotNull(new ArrayList<>(), source, null);
        assertEquals(Arrays.asList("a", "f"), source);

        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), -3, new PrintStream(printed, true), "tag", "msg");
        // The builder's text and the number are printed to the given stream, and trim drops the
        // line ending before comparing.
        assertEquals("The read failed: -3", printed.toString().trim());
    }
}
