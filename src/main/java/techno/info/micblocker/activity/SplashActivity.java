/*
 * Shows the splash layout and, on creation, registers one handler per key on the object returned
 * by c.g.c.i.f.a(), each handler built with this activity, then starts a consent request with its
 * own handler. The five public fetch methods register handlers for further keys in the same way
 * but are not called from onCreate. goToMain and goToMainWithFlag start MainActivity, passing
 * false or the given flag. useTestAds copies stored test identifiers into ad settings.
 */
package techno.info.micblocker.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import b.b.k.h;

import com.facebook.ads.AdSettings;

import app.startup.handlers.AdColoneyActiveListener;
import app.startup.handlers.AdColoneyMedianActiveListener;
import app.startup.handlers.AppodealKeyCallback;
import app.startup.handlers.BannerStatusCallback;
import app.startup.handlers.ConsentStatusCallback;
import app.startup.handlers.DeviceTestListener;
import app.startup.handlers.InterstitialStatusCallback;
import app.startup.handlers.MedianStatusCallback;
import app.startup.handlers.MyAdsActiveListener;
import app.startup.handlers.PurchaseStatusCallback;
import app.startup.handlers.SaveFbBannerIdListener;
import app.startup.handlers.SaveFbInterstitialIdListener;
import app.startup.handlers.SaveStartAppIdListener;
import app.startup.handlers.StartAppAdsStatusListener;
import app.startup.handlers.StartAppMedianAdsStatus2Listener;
import app.startup.handlers.StartAppMedianAdsStatusListener;
import app.startup.handlers.Sub12MonthCallback;
import app.startup.handlers.Sub1MonthCallback;
import app.startup.handlers.Sub6MonthCallback;
import app.startup.handlers.UpdateStatusCallback;

import techno.info.micblocker.R;

public class SplashActivity extends h {

    public c.e.a.c_2 consentForm;

    /**
     * Starts MainActivity from the given activity with the flag set to false.
     */
    public static void goToMain(SplashActivity activity) {
        activity.startActivity(MainActivity.createIntent(activity, false));
    }

    /**
     * Same as goToMain, but passes the given flag to MainActivity.createIntent.
     */
    public static void goToMainWithFlag(SplashActivity activity, boolean consent) {
        activity.startActivity(MainActivity.createIntent(activity, consent));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Fourteen keys, each with its own handler constructed with this activity, are all
        // registered before the consent request below.
        c.g.c.i.f database = c.g.c.i.f.a();
        database.b("Appodeal_key").a(new AppodealKeyCallback(this));
        database.b("Appodeal_banner_ads_is_active").a(new BannerStatusCallback(this));
        database.b("Interstitial_status").a(new InterstitialStatusCallback(this));
        database.b("Appodeal_Median_status").a(new MedianStatusCallback(this));
        database.b("In_app_purchase_status").a(new PurchaseStatusCallback(this));
        database.b("Update_status").a(new UpdateStatusCallback(this));
        database.b("Adcoloney_is_active").a(new AdColoneyActiveListener(this));
        database.b("Adcoloney_median_is_active").a(new AdColoneyMedianActiveListener(this));
        database.b("My_device_show_only_test_ads").a(new DeviceTestListener(this));
        database.b("my_ads_Status").a(new MyAdsActiveListener(this));
        database.b("StartApp_Ads_AppId").a(new SaveStartAppIdListener(this));
        database.b("StartApp_Ads_Status").a(new StartAppAdsStatusListener(this));
        database.b("StartApp_Medianads_Status").a(new StartAppMedianAdsStatusListener(this));
        database.b("StartApp_Medianads_Status2").a(new StartAppMedianAdsStatus2Listener(this));

        // The consent handler is given both this activity and the consent object obtained for it.
        c.e.a.g consentInfo = c.e.a.g.b(this);
        consentInfo.a(new ConsentStatusCallback(this, consentInfo));
    }

    /**
     * Each fetch method registers one handler for one key on a fresh c.g.c.i.f.a() result.
     */
    public void fetchFb_Interstitial_id() {
        c.g.c.i.f.a().b("fb_Interstitial_id").a(new SaveFbInterstitialIdListener(this));
    }

    public void fetchFb_banner_id() {
        c.g.c.i.f.a().b("fb_banner_id").a(new SaveFbBannerIdListener(this));
    }

    /**
     * These key names match the ones PremiumActivity reads from the sub preferences.
     */
    public void fetchSub1Month() {
        c.g.c.i.f.a().b("sub_1_month").a(new Sub1MonthCallback(this));
    }

    public void fetchSub6Month() {
        c.g.c.i.f.a().b("sub_6_month").a(new Sub6MonthCallback(this));
    }

    public void fetchSub12Month() {
        c.g.c.i.f.a().b("sub_12_month").a(new Sub12MonthCallback(this));
    }

    public void useTestAds() {
        SharedPreferences testAds = getSharedPreferences("My_device_show_only_test_ads", Context.MODE_PRIVATE);
        // Registers the stored Facebook_test value with AdSettings as a test device.
        AdSettings.addTestDevice(testAds.getString("Facebook_test", ""));
        // Overwrites AdColoney_interstial_id in the Adcoloney_is_active file with the
        // Adcolony_test value; apply writes asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).edit();
        editor.putString("AdColoney_interstial_id", testAds.getString("Adcolony_test", ""));
        editor.apply();
    }
}
