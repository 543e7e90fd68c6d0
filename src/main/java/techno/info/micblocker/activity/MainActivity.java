/*
 * Drives the main screen of a microphone blocker. The on/off state persists as the "status" flag
 * in the "microphone" preferences, and a toggle starts or stops MicrophoneService after a delay.
 * onCreate sets up billing, then consent, ads and views, in that order. Billing writes a
 * "primium_state" flag, which onResume and the delayed toggle read to choose shorter delays and
 * skip ads. Interstitials and banners come from several ad networks, each switched on by its own
 * preference file. Static flags set by AdColony listeners decide which fallback ad showMediaAds or
 * the toggle shows next, and onResume clears them.
 */
package techno.info.micblocker.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import b.b.k.h;

import c.e.a.d_2;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.core.util.billing.BillingClient;
import app.core.util.billing.BillingResult;
import app.core.util.billing.Inventory;
import app.core.util.billing.Purchase;
import app.core.util.billing.PurchaseReceiver;
import app.core.util.prefs.PreferenceStore;

import app.startup.handlers.FbInterstitialAdListener;
import app.startup.handlers.RecordAudioClickListener;
import app.startup.handlers.UpdateCheckListener;

import techno.info.micblocker.R;
import techno.info.micblocker.services.MicrophoneService;

/**
 * Receives purchase-update callbacks through PurchaseReceiver.PurchaseListener, so a purchase made
 * elsewhere re-runs the inventory query in onPurchasesUpdated.
 */
public class MainActivity extends h implements PurchaseReceiver.PurchaseListener{

    /**
     * Last interstitial delivered by either AdColony listener's onRequestFilled; static, so it
     * outlives this instance, and it stays null until a request fills, in which case show() calls
     * fail and are caught.
     */
    public static AdColonyInterstitial adColonyInterstitial;
    /**
     * Set to true when setupAdColony's listener gets no fill; the delayed toggle then shows a
     * StartApp ad once and clears it, and onResume clears it too.
     */
    public static boolean showStartAppMedia = false;
    /**
     * Gates the AdColony show inside showMediaAds; cleared after each pending pass there and on
     * every onResume.
     */
    public static boolean showAdColonyMedia = false;
    /**
     * Set to true when setupAdColonyInterstitial's listener gets no fill; gates the StartApp
     * fallback inside showMediaAds.
     */
    public static boolean showStartAppMedia2 = false;
    /**
     * showMediaAds does nothing unless this is true; it is cleared after each pass and on every
     * onResume.
     */
    public static boolean mediaAdsPending = false;
    /**
     * Assigned by startMicrophoneService; stopMicrophoneService builds a fresh intent whether or
     * not this is set.
     */
    public Intent serviceIntent;

    public ImageButton switchButton;
    public ProgressBar progressBar;
    public ProgressBar simpleProgressBar;
    public TextView loadingText;
    public TextView statusText;
    public ImageView adIcon;
    public TextView adTitle;
    public TextView adDetail;
    public InterstitialAd fbInterstitialAd;
    public RelativeLayout allAdsLayout;
    public FrameLayout fabFrame;
    public LinearLayout proLayout;
    public AdColonyInterstitialListener adColonyListener;
    public AdColonyAdOptions adColonyOptions;
    public RelativeLayout myAdsLayout;
    public Animation fadeAnimation;
    public FloatingActionButton settingFab;
    public LinearLayout saveFabLayout;
    public LinearLayout editFabLayout;
    public LinearLayout photoFabLayout;

    public BillingClient billingHelper;
    public PurchaseReceiver purchaseReceiver;
    /**
     * Derived from the inventory query and written to preferences by savePremiumState; the rest of
     * the screen reads the persisted "primium_state" flag, not this field.
     */
    public boolean premiumActive;
    /**
     * Created in setupBilling; onResume, the toggle runnable and setupMyAdsBanner all read
     * prefsHelper.preferences, so setupBilling must run first.
     */
    public PreferenceStore prefsHelper;

    public final String logTag = MainActivity.class.getSimpleName();
    /**
     * Read from the launch intent on a fresh start or from stored consent status on recreation;
     * passed to Appodeal and StartApp and mapped to AdColony's GDPR string.
     */
    public boolean consentGiven;
    /**
     * Built lazily by showConsentForm and reused on later menu selections.
     */
    public c.e.a.c_2 consentForm;

    /**
     * Tracks whether the three floating-button items are shown; closeFabMenu resets it and the
     * main button's click flips it.
     */
    public boolean fabMenuOpen = false;

    /**
     * True only when one of the three SKUs reports purchased in the latest inventory result.
     */
    public boolean hasPurchase = false;

    /**
     * Writes premiumActive under the key "primium_state" with commit(), so the value is on disk
     * before the caller continues; readers elsewhere use the same spelling of the key.
     */
    public static void savePremiumState(MainActivity mainActivity){
        if(mainActivity.premiumActive){
            mainActivity.prefsHelper.editor.putBoolean("primium_state", true).commit();
        }else{
            mainActivity.prefsHelper.editor.putBoolean("primium_state", false).commit();
        }
    }

    /**
     * Runs when an async inventory query finishes, both after billing setup and after each
     * purchase update.
     */
    public BillingClient.InventoryFinishedListener inventoryListener = new BillingClient.InventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
            // billingHelper is nulled in onDestroy, so a result arriving after the activity is
            // gone is dropped here.
            if(billingHelper == null)
                return;

            // On failure an error dialog is shown and the current premiumActive, which is false
            // until some query succeeds, is still persisted.
            if(result.isFailure()) {
                showError("Failed to query inventory: " + result );
                savePremiumState(MainActivity.this);
                return;
            }

            Purchase monthPurchase = inventory.getPurchase(monthSku);
            Purchase sixmonthPurchase = inventory.getPurchase(sixMonthSku);
            Purchase yearPurchase = inventory.getPurchase(yearSku);

            // The first purchased SKU in the order month, six months, year wins; for example, with
            // both six-month and yearly purchases, purchasedSku becomes sixMonthSku.
            if(monthPurchase != null && monthPurchase.purchased) {
                purchasedSku = monthSku;
                hasPurchase = true;
            }else if(sixmonthPurchase != null && sixmonthPurchase.purchased) {
                purchasedSku = sixMonthSku;
                hasPurchase = true;
            }else if(yearPurchase != null && yearPurchase.purchased) {
                purchasedSku = yearSku;
                hasPurchase = true;
            }else {
                purchasedSku = "";
                hasPurchase = false;
            }

            // premiumActive depends only on whether a Purchase record exists for any of the three
            // SKUs, independent of the purchased flag tested above.
            premiumActive = (monthPurchase != null) ? true : ((sixmonthPurchase != null) ? true : ((yearPurchase != null) ? true : false));

            // Stores the chosen SKU and that purchase's purchaseTime only when a branch above
            // picked a SKU.
            if(purchasedSku != "") {
                prefsHelper.editor.putString("inappskuunit", purchasedSku).commit();
                prefsHelper.editor.putLong("purchasetime", inventory.getPurchase(purchasedSku).purchaseTime).commit();
            }

            savePremiumState(MainActivity.this);
        }
    };

    public String purchasedSku = "";

    /**
     * These three SKUs are loaded from preferences in setupBilling; each keeps its current value,
     * null at first, when its key is absent.
     */
    public String monthSku;
    public String sixMonthSku;
    public String yearSku;

    /**
     * Returns the activity-private preferences that hold the toggle counter "tC" and
     * "RatingAsked", kept apart from the named files such as "microphone".
     */
    public final SharedPreferences getAppPrefs() {
        return getPreferences(MODE_PRIVATE);
    }

    /**
     * Milliseconds the toggle waits before acting; onResume sets 1000 for premium and 4000
     * otherwise, and it is 0 until the first onResume.
     */
    public int adDelay = 0;
    /**
     * Milliseconds the loading overlay stays up after each onResume: 1500 for premium, 6000
     * otherwise.
     */
    public int refreshDelay = 0;

    public String inAppSku;

    /**
     * Only PERSONALIZED and PARTLY_PERSONALIZED count as consent, so UNKNOWN and every other
     * status yield false.
     */
    public static boolean isConsentGiven(c.e.a.a_2.c_2 consentStatus) {
        return consentStatus == c.e.a.a_2.c_2.PERSONALIZED || consentStatus == c.e.a.a_2.c_2.PARTLY_PERSONALIZED;
    }

    /**
     * Builds the launch intent whose "consent" extra onCreate reads when there is no saved state.
     */
    public static Intent createIntent(Context context, boolean consent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("consent", consent);
        return intent;
    }

    /**
     * Bumps the toggle counter and locks the switch behind a loading indicator, then after adDelay
     * shows ads for non-premium users and flips the blocked state.
     */
    public void toggleMicrophone() {


        // Counts every toggle; for example, the tenth toggle stores 10, which makes
        // showRatingDialog eligible (count > 9) on the next onResume.
        int toggleCount = getAppPrefs().getInt("tC", 0) + 1;

        SharedPreferences.Editor editor = getAppPrefs().edit();
        editor.putInt("tC", toggleCount);
        editor.apply();
        loadingText.setVisibility(View.VISIBLE);
        // Disabling the button keeps a second tap from queuing another runnable before this one
        // has run.
        switchButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        // Captured before the delay; the runnable acts on this snapshot, where true means blocked,
        // which the screen shows as "Microphone is off".
        final boolean status = this.getSharedPreferences("microphone", Context.MODE_PRIVATE).getBoolean("status", false);

        // The no-argument Handler uses the calling thread's looper, so run() executes on the UI
        // thread after adDelay milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingText.setVisibility(View.INVISIBLE);
                switchButton.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);

            // Reads the persisted premium flag; premium users skip every ad block below and go
            // straight to the state flip.
            if(!prefsHelper.preferences.getBoolean("primium_state", false)) {

                // Each network sits in its own try, so an exception in one is swallowed without
                // stopping the later networks or the state flip.
                try {
                    boolean active = MainActivity.this.getSharedPreferences("Interstitial_status", Context.MODE_PRIVATE).getBoolean("is_active", false);
                    if (active) {
                        // Shows the Facebook interstitial only when it has loaded and has not been
                        // invalidated; onResume reloads it each time.
                        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !fbInterstitialAd.isAdInvalidated()) {
                            fbInterstitialAd.show();
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    boolean active = MainActivity.this.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
                    if (active) {
                        // adColonyInterstitial is null until a request fills; the resulting
                        // exception is caught and the toggle goes on.
                        adColonyInterstitial.show();
                    }
                } catch (Exception e) {
                }
                try {
                    String StartAppID = MainActivity.this.getSharedPreferences("StartApp_Ads_AppId", Context.MODE_PRIVATE).getString("startapp_id", "");

                    boolean active = MainActivity.this.getSharedPreferences("StartApp_Ads_Status", Context.MODE_PRIVATE).getBoolean("is_active", false);
                    // When StartApp is active, it shows an ad and re-initialises with its third
                    // argument set to true; otherwise it initialises with false and turns off
                    // return ads and the splash.
                    if (active) {
                        Log.e("show_interstial ", "show_interstial ");
                        StartAppAd.showAd(MainActivity.this);
                        StartAppSDK.init(getApplicationContext(), StartAppID, true);
                    } else {
                        StartAppSDK.init(getApplicationContext(), StartAppID, false);
                        // Disable the return to app ad among interstitials
                        StartAppSDK.enableReturnAds(false);
                        StartAppAd.disableSplash();
                    }
                } catch (Exception e) {
                }

                try {
                   // showStartAppMedia is raised only when setupAdColony's listener reports no
                   // fill, and is cleared here after one show.
                   if(showStartAppMedia) {
                       boolean active = MainActivity.this.getSharedPreferences("StartApp_Medianads_Status", Context.MODE_PRIVATE).getBoolean("is_active", false);
                       if (active) {
                           StartAppAd.showAd(MainActivity.this);
                           showStartAppMedia = false;
                       }
                   }
               } catch (Exception e) {
                }

                try {

                    showMediaAds();

                } catch (Exception e) {
                }

            }

            try {
                // Replays the bounce animation whether or not an ad was shown.
                Animation bounce = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bounce);
                switchButton.startAnimation(bounce);
            } catch (Exception e) {
            }
            // Was blocked: stop the service, persist "status" false and show the green unblocked
            // state with the open drawable.
            if (status) {
                stopMicrophoneService();
                SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("microphone", Context.MODE_PRIVATE).edit();
                editor.putBoolean("status", false);
                editor.apply();
                statusText.setTextColor(Color.parseColor("#009500"));
                statusText.setText("Microphone is on");
                switchButton.setBackgroundResource(R.drawable.open);
            } else {
                // Was unblocked: if the service is already running, neither the stored flag nor
                // the UI changes; otherwise start it, persist true and show the red blocked state.
                if (isServiceRunning(MicrophoneService.class)) {
                } else {
                    startMicrophoneService();
                    SharedPreferences.Editor editor = MainActivity.this.getSharedPreferences("microphone", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("status", true);
                    editor.apply();
                    statusText.setTextColor(Color.parseColor("#FF0000"));
                    statusText.setText("Microphone is off");

                    switchButton.setBackgroundResource(R.drawable.close);
                }
            }
                Log.d(logTag, "resend1" );

            }
        },adDelay);

    }


    /**
     * Configures Appodeal, StartApp and, if switched on, AdColony with the current consentGiven,
     * so onCreate calls it only after consent is resolved.
     */
    public void initAds(){

        // The banner view id has to be set before any later Appodeal.show with BANNER_VIEW can
        // place the banner.
        Appodeal.setBannerViewId(R.id.appodealBannerView);
        try {
            final String key = MainActivity.this.getSharedPreferences("Appodeal_key", Context.MODE_PRIVATE).getString("Appodeal_key", "");
            // Auto-cache is off for interstitials, so the explicit cache call after initialize is
            // what loads the first one.
            Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
            Appodeal.disableLocationPermissionCheck();
            Appodeal.disableWriteExternalStoragePermissionCheck();
            // The app key comes from the "Appodeal_key" preference, with an empty default;
            // consentGiven is passed as the consent argument.
            Appodeal.initialize(this, key, Appodeal.INTERSTITIAL | Appodeal.BANNER, consentGiven);
            Appodeal.cache(this, Appodeal.INTERSTITIAL);
        }catch (Exception e){
        }
        try {
            final String key = MainActivity.this.getSharedPreferences("StartApp_Ads_AppId", Context.MODE_PRIVATE).getString("startapp_id", "");
            StartAppSDK.init(this, key);
            // Reports the consent choice to StartApp with the current time as its timestamp.
            StartAppSDK.setUserConsent (this,
                    "pas",
                    System.currentTimeMillis(),
                    consentGiven);
        }catch (Exception e){
        }
        try {
            // AdColony is configured here only when its median switch is on;
            // setupAdColonyInterstitial replaces adColonyListener and adColonyOptions before the
            // request below uses them.
            boolean active = MainActivity.this.getSharedPreferences("Adcoloney_median_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                setupAdColonyInterstitial();
                String adColoneyInterstial = MainActivity.this.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getString("AdColoney_interstial_id", "");

                active = MainActivity.this.getSharedPreferences("Adcoloney_median_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
                if (active) {
                    // Requests only when nothing is cached or the cached ad has expired, so an
                    // unexpired fill is not replaced.
                    if (adColonyInterstitial == null || adColonyInterstitial.isExpired()) {
                        AdColony.requestInterstitial(adColoneyInterstial, adColonyListener, adColonyOptions);
                    }
                }
            }
        }catch (Exception e){
        }
        // The interstitial callbacks only log load results; the other events are ignored.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
                Log.e("Appodeal_fill","onInterstitialLoaded terstitial ad fill.");
            }
            @Override
            public void onInterstitialFailedToLoad() {
                Log.e("Appodeal_fill","InonInterstitialFailedToLoad terstitial ad fill.");
            }
            @Override
            public void onInterstitialShown() {
            }
            @Override
            public void onInterstitialShowFailed() {
            }
            @Override
            public void onInterstitialClicked() {
            }
            @Override
            public void onInterstitialClosed() {
            }
            @Override
            public void onInterstitialExpired() {
            }
        });
        // Every banner callback is empty, so banner failures pass without any action.
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int height, boolean isPrecache) {
            }
            @Override
            public void onBannerFailedToLoad() {
            }
            @Override
            public void onBannerShown() {
            }
            @Override
            public void onBannerClicked() {
            }
            @Override
            public void onBannerExpired() {
            }
            @Override
            public void onBannerShowFailed() {
            }
        });

        try {
            // An empty options array sets no data-processing options for the Facebook SDK, and ads
            // are marked as not child-directed.
            AdSettings.setDataProcessingOptions(new String[] {});
            AdSettings.setIsChildDirected(false);
        }catch (Exception e){
        }
    }

    /**
     * The order matters: billing creates prefsHelper, consent must exist before initAds, and
     * switchButton must be found before the animation and state restore below use it.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try {
            setupBilling();

        }
        catch (Exception e){
        }

        try {
            // A fresh start takes consent from the launch intent; a recreated activity takes it
            // from the stored status, with null stored info treated as UNKNOWN, which maps to
            // false.
            if (savedInstanceState == null) {
                consentGiven = getIntent().getBooleanExtra("consent", false);
            } else {
                c.e.a.a_2 consentInformation = c.e.a.g.b(this).e;
                c.e.a.a_2.c_2 consentStatus = consentInformation == null
                        ? c.e.a.a_2.c_2.UNKNOWN : consentInformation.c();
                consentGiven = isConsentGiven(consentStatus);
            }
        }
        catch (Exception e){
        }

        try {
            initAds();
        }catch (Exception e){
        }


        try {
            // On Android 6.0 and later, asks for MODIFY_AUDIO_SETTINGS at runtime with request
            // code 7 when it is not yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED) {

                } else {
                    String[] PERMISSIONS = {android.Manifest.permission.MODIFY_AUDIO_SETTINGS};
                    requestPermissions(PERMISSIONS, 7);
                }
            }
        }catch (Exception e){
        }

        try {
            switchButton = findViewById(R.id.switch1);
            // Taps on the switch are handled by RecordAudioClickListener, which receives this
            // activity.
            switchButton.setOnClickListener(new RecordAudioClickListener(this));
        }catch (Exception e){
        }
        try {
            setupFabMenu();
        }catch (Exception e){
        }

        // These lookups run outside any try, so a missing view id here throws from onCreate.
        allAdsLayout = findViewById(R.id.all_ads);
        fabFrame = findViewById(R.id.fabFrame);
        proLayout = findViewById(R.id.lay_pro);
        loadingText = findViewById(R.id.textView3);
        statusText = findViewById(R.id.textView2);
        adIcon = findViewById(R.id.icon);
        adTitle = findViewById(R.id.title);
        adDetail = findViewById(R.id.detail);
        myAdsLayout = findViewById(R.id.myads);

        try {
            simpleProgressBar = findViewById(R.id.simpleProgressBar);
            simpleProgressBar.setBackgroundColor(Color.TRANSPARENT);
        }catch(Exception e){
        }
        try {
            progressBar = findViewById(R.id.progressBar2);
            progressBar.setVisibility(View.INVISIBLE);
         } catch (Exception e) {
        }
        try {
            Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
            switchButton.startAnimation(bounce);
        } catch (Exception e) {
        }
        // Restores the UI from the persisted flag and reconciles the service with it: blocked
        // means the service is started if it is not running, and unblocked means a running service
        // is stopped.
        final boolean status = this.getSharedPreferences("microphone", Context.MODE_PRIVATE).getBoolean("status", false);

        if (status) {
            statusText.setTextColor(Color.parseColor("#FF0000"));
            statusText.setText("Microphone is off");
            switchButton.setBackgroundResource(R.drawable.close);
            if (isServiceRunning(MicrophoneService.class)) {
            } else {
                startMicrophoneService();
            }

        } else {
            statusText.setTextColor(Color.parseColor("#009500"));
            statusText.setText("Microphone is on");
            switchButton.setBackgroundResource(R.drawable.open);
            if (isServiceRunning(MicrophoneService.class)) {
                stopMicrophoneService();
            }
        }

        // Tapping the pro banner opens PremiumActivity.
        proLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PremiumActivity.class);
                startActivity(i);
            }
        });

    }

    /**
     * Both optional items start hidden and appear only when their preference switch is on;
     * returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem consentItem = menu.findItem(R.id.action_constant);
        MenuItem removeAdsItem = menu.findItem(R.id.action_remove_ads);

        try {
            consentItem.setVisible(false);
            boolean active = getSharedPreferences("constant_country", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                consentItem.setVisible(true);
            } else {
                consentItem.setVisible(false);
            }
        } catch (Exception e) {
        }
        try {
            removeAdsItem.setVisible(false);
            boolean active = getSharedPreferences("In_app_purchase_status", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                removeAdsItem.setVisible(true);
            } else {
                removeAdsItem.setVisible(false);
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Every id handled here returns true; any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch(id)
        {
            case R.id.action_about:
                try {
                    showAboutDialog();
                }catch(Exception e){

                }
                return true;
            case R.id.action_more:
                openDeveloperPage();
                return true;
            case R.id.action_rate:
                try {
                    rateApp();
                }catch(Exception e){

                }
                return true;
            case R.id.action_constant:
                try {
                    showConsentForm();
                }catch(Exception e){
                }
                return true;
            case R.id.action_share:
                try {
                    shareApp();
                }catch(Exception e){

                }
                return true;
            case R.id.action_privacy:
                try {
                    showPrivacyDialog();
                }catch(Exception e){

                }
                return true;

            case R.id.action_remove_ads:
                try {
                    Intent i = new Intent(getApplicationContext(), PremiumActivity.class);
                    startActivity(i);
                }catch(Exception e){

                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Tries the Play Store app's market URI first and, if no activity handles it, opens the web
     * listing for the same package instead.
     */
    public final void rateApp() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName()));

        // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK lets it start
        // in its own task.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
    /**
     * Uses the same web URL for both attempts; the fallback differs only by dropping the flags.
     */
    public final void openDeveloperPage(){
        Intent developerPage = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Sample-Apps-Studio"));
        developerPage.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(developerPage);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample-Apps-Studio")));
        }
    }
    /**
     * Shares the store link as plain text through a chooser titled "Share via".
     */
    public final void shareApp(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
    public final void showAboutDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Microphone Blocker Pro is a app which will Blocked your microphone and other apps will not use your microphone in background when you disable the microphone only phone call will use microphone no any other app will use your microphone to use microphone you need to turn it on other wise it will blocked all app to use microphone only phone call use microphone. so we need microphone permission to blocked microphone .");
        dialog.setTitle("About");
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialog.setCancelable(true);
        dialog.create().show();
    }
    /**
     * Creates the form once and caches it in consentForm, so later calls reuse the same instance
     * and its callbacks.
     */
    public void showConsentForm() {
        if (consentForm == null) {
            c.e.a.c_2.e builder = new c.e.a.c_2.e(this);
            builder.b = new d_2() {
                @Override
                public void c(c.e.a.a_2 consentInfo) {
                    // A consent result recomputes consentGiven and pushes it to Appodeal; StartApp
                    // and AdColony get the new value only the next time they are configured.
                    consentGiven = isConsentGiven(consentInfo.c());
                    Appodeal.updateConsent(consentGiven);
                }
                @Override
                public void d(c.e.a.k.a_2 error) {
                    // Errors are shown as a short toast containing the error's text.
                    Toast.makeText(MainActivity.this, "Consent form error: " + error.a(),
                            Toast.LENGTH_SHORT).show();
                }

                @Override public void b() {
                    consentForm.f();
                }
                @Override
                public void a()
                {
                }
            };
            // Wraps the configured builder; the byte argument is passed as given.
            consentForm = new c.e.a.c_2(builder, (byte) 0);

        }
            // show the form when it is already in state 3, otherwise load it
            if (consentForm.d == 3) {
                consentForm.f();
            } else {
                c.e.a.c_2.c(new c.e.a.b_2(consentForm));
            }
    }

    /**
     * Configures AdColony from the app id and zone id in the "Adcoloney_is_active" preferences and
     * installs a listener that caches fills, re-requests on expiry and raises showStartAppMedia on
     * no fill.
     */
    public void setupAdColony(){
        final String adcolony_appID = getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getString("AdColoney_App_Id", "");
        final String ZONE_ID = getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getString("AdColoney_interstial_id", "");
        Log.e(logTag, "onRequestFilled " + adcolony_appID);
        Log.e(logTag, "onRequestFilled " + ZONE_ID);
        Log.e(logTag, "onRequestFilled " + consentGiven);

        // The GDPR consent string is "1" when consentGiven is true and "0" otherwise; for example,
        // a user who declined gets "0".
        String gdpr="0";
        if (consentGiven) {
            gdpr="1";
        }

        // COPPA, CCPA and GDPR are all marked as required, with a fixed CCPA string of "0".
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, true)
                .setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, true)
                .setPrivacyConsentString(AdColonyAppOptions.CCPA, "0")
                .setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
                .setPrivacyConsentString(AdColonyAppOptions.GDPR, gdpr)
                .setKeepScreenOn(true);

        AdColony.configure(this, appOptions, adcolony_appID, ZONE_ID);
        adColonyOptions = new AdColonyAdOptions();

        // Replaces any earlier listener, so the request onResume sends after this call is answered
        // here.
        adColonyListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                // Stores the fill in the static field that the toggle runnable and showMediaAds
                // show from.
                MainActivity.adColonyInterstitial = adColonyInterstitial;
                Log.e(logTag, "onRequestFilled " + MainActivity.adColonyInterstitial.getZoneID());
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.e(logTag, "onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // When a particular ad expires, re-request it in order to keep showing ads.
                AdColony.requestInterstitial(ZONE_ID, this, adColonyOptions);
                Log.e(logTag, "onExpiring");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                // Ad request was not filled
                Log.e(logTag, "onRequestNotFilled");
                showStartAppMedia = true;
            }
        };
    }
    /**
     * Matches setupAdColony except for log tags and the no-fill flag; adColonyListener and
     * adColonyOptions belong to whichever of the two ran last.
     */
    public void setupAdColonyInterstitial(){
        final String adcolony_appID = getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getString("AdColoney_App_Id", "");
        final String ZONE_ID = getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getString("AdColoney_interstial_id", "");
        Log.e("AdColoney_interstial", "onRequestFilled2 " + adcolony_appID);
        Log.e("AdColoney_interstial", "onRequestFilled2 " + ZONE_ID);
        Log.e("AdColoney_interstial", "onRequestFilled2 " + consentGiven);

        String gdpr="0";
        if (consentGiven) {
            gdpr="1";
        }

        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setPrivacyFrameworkRequired(AdColonyAppOptions.COPPA, true)
                .setPrivacyFrameworkRequired(AdColonyAppOptions.CCPA, true)
                .setPrivacyConsentString(AdColonyAppOptions.CCPA, "0")
                .setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
                .setPrivacyConsentString(AdColonyAppOptions.GDPR, gdpr)
                .setKeepScreenOn(true);

        AdColony.configure(this, appOptions, adcolony_appID, ZONE_ID);
        adColonyOptions = new AdColonyAdOptions();

        adColonyListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
                MainActivity.adColonyInterstitial = adColonyInterstitial;
                Log.e("TAG", "onRequestFilled2 " + MainActivity.adColonyInterstitial.getZoneID());
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.e("AdColoney_interstial", "onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // When a particular ad expires, re-request it in order to keep showing ads.
                AdColony.requestInterstitial(ZONE_ID, this, adColonyOptions);
                Log.e("AdColoney_interstial", "onExpiring");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                // Ad request was not filled
                Log.e("AdColoney_interstial", "onRequestNotFilled2");
                // No fill here raises showStartAppMedia2, which only showMediaAds consumes.
                showStartAppMedia2 = true;
            }

        };
    }

    /**
     * Runs only when mediaAdsPending is set: it prefers Appodeal when an interstitial is loaded
     * and its median switch is on, and otherwise tries AdColony and then StartApp, each gated by a
     * stored switch and a per-session flag.
     */
    public void showMediaAds() {
        try {
            if(mediaAdsPending) {

                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        boolean active = MainActivity.this.getSharedPreferences("Appodeal_Median_status", Context.MODE_PRIVATE).getBoolean("is_active", false);
                        if (active) {
                            Appodeal.show(this, Appodeal.INTERSTITIAL);
                        } else {
                            // Appodeal is loaded but switched off, so the same fallback as the
                            // not-loaded branch runs; AdColony and StartApp can both show in one
                            // pass.
                            boolean activeAdcoloney = MainActivity.this.getSharedPreferences("Adcoloney_median_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
                            boolean activeStartApp = MainActivity.this.getSharedPreferences("StartApp_Medianads_Status2", Context.MODE_PRIVATE).getBoolean("is_active", false);

                            if (activeAdcoloney) {
                                if (showAdColonyMedia) {
                                    try {
                                        // A null or unusable cached ad throws; catching it here
                                        // still lets the StartApp fallback run.
                                        adColonyInterstitial.show();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            if (activeStartApp) {
                                if (showStartAppMedia2) {
                                    StartAppAd.showAd(MainActivity.this);
                                }
                            }
                        }
                    } else {
                        boolean activeAdcoloney = MainActivity.this.getSharedPreferences("Adcoloney_median_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
                        boolean activeStartApp = MainActivity.this.getSharedPreferences("StartApp_Medianads_Status2", Context.MODE_PRIVATE).getBoolean("is_active", false);

                        if (activeAdcoloney) {
                            if (showAdColonyMedia) {
                                try {
                                    adColonyInterstitial.show();
                                } catch (Exception e) {
                                }
                            }
                        }
                        if (activeStartApp) {
                            if (showStartAppMedia2) {
                                StartAppAd.showAd(MainActivity.this);
                            }
                        }
                    }
                // All three flags are cleared after any pending pass, whether or not an ad was
                // shown, so each signal is used at most once.
                mediaAdsPending=false;
                showAdColonyMedia = false;
                showStartAppMedia2 = false;
                }
        }catch (Exception e) {

        }
    }

    public final void showPrivacyDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("\nMicrophone Blocker Pro is a app which will Blocked your microphone and other apps will not use your microphone in background when you disable the microphone only phone call will use microphone no any other app will use your microphone to use microphone you need to turn it on other wise it will blocked all app to use microphone only phone call use microphone. so we need microphone permission to blocked microphone .\n\nPrivacy Policy\nMicrophone Blocker Pro does not collect or transfer any data or information to us Our apps don't collect any of your information for us, or send any of your information to us, as we don't need nor want any of your information.\n\nAdvertising\nHowever, our apps contain Facebook ,appodeal,adcolony and startapp Ads to support the development, which may use and transmit cookies and/or similar technologies (such as an advertising ID) in order to function, including but not limited to preventing ad frauds. Facebook Ads may also use them to tailor ads. For more details, take a look at their privacy policy\n.");
        dialog.setTitle("Privacy Policy");
        dialog.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialog.setCancelable(true);
        dialog.create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Creates the preference store, loads the SKUs and in-app key from it and starts billing
     * setup; on success it registers the purchase receiver and queries inventory.
     */
    public void setupBilling(){
        prefsHelper = new PreferenceStore(this);
        monthSku = prefsHelper.preferences.getString("sub_1_month", monthSku);
        sixMonthSku = prefsHelper.preferences.getString("sub_6_month", sixMonthSku);
        yearSku = prefsHelper.preferences.getString("sub_12_month", yearSku);
        inAppSku = prefsHelper.preferences.getString("inappkey", inAppSku);
        billingHelper = new BillingClient(this, inAppSku);
        billingHelper.init();

        billingHelper.startSetup(new BillingClient.SetupFinishedListener() {
            @Override
            public void onIabSetupFinished(BillingResult result) {
                // When setup fails an error dialog is shown and nothing is registered or queried,
                // so "primium_state" keeps its last stored value.
                if(!result.isSuccess()) {
                    showError("Problem setting up in-app billing: " + result);
                    return;
                }

                // Covers setup finishing after onDestroy has disposed the helper.
                if(billingHelper == null)
                    return;

                purchaseReceiver = new PurchaseReceiver(MainActivity.this);
                // Listens for the purchases-updated broadcast; onDestroy unregisters it when it
                // was created.
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                registerReceiver(purchaseReceiver, intentFilter);

                try {
                    // Throws AsyncInProgressException when another async billing call is still
                    // running; that case shows an error dialog instead of querying.
                    billingHelper.queryInventoryAsync(inventoryListener);
                } catch (BillingClient.AsyncInProgressException e) {
                    showError("Error querying inventory. Another async operation in progress.");
                }
            }
        });
    }
    /**
     * Called through PurchaseReceiver when purchases change; the inventory query re-derives and
     * persists the premium state.
     */
    @Override
    public void onPurchasesUpdated() {
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (BillingClient.AsyncInProgressException e) {
            showError("Error querying inventory. Another async operation in progress.");
        }

    }
    /**
     * Fills a house-ad card from the "my_ads_Status" preferences; if the advertised package is
     * already installed, a non-premium user gets the Appodeal banner instead, and otherwise the
     * card fades in when name, package and detail are all non-empty.
     */
    public void setupMyAdsBanner() {
        try {
             myAdsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMyAdPackage(MainActivity.this);
                }
            });
            // Hidden first, so an early return or exception leaves the card hidden.
            myAdsLayout.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = getSharedPreferences("my_ads_Status", Context.MODE_PRIVATE);

            boolean myAdStatus=  sharedPreferences.getBoolean("is_active", false);

            String myads_appName =  sharedPreferences.getString("my_ads_name", "");
            String myads_package=  sharedPreferences.getString("my_ads_package", "");
            String myads_detail=  sharedPreferences.getString("my_ads_detail", "");

            adTitle.setText(myads_appName);
            adDetail.setText(myads_detail);

            try {
                // Package names are matched without regard to case; an unmatched package leaves
                // the icon background as it was.
                if(myads_package.equalsIgnoreCase("bestvpn.techinfo")) {
                    adIcon.setBackgroundResource(R.drawable.bestvpn);
                }else if(myads_package.equalsIgnoreCase("techno.info.agecalculator")) {
                    adIcon.setBackgroundResource(R.drawable.age_calculator);
                }else if(myads_package.equalsIgnoreCase("techno.info.apkextractorpro")) {
                    adIcon.setBackgroundResource(R.drawable.apkextractor);
                }else if(myads_package.equalsIgnoreCase("techno.info.batteryfullalaram")) {
                    adIcon.setBackgroundResource(R.drawable.batteryfull);
                }else if(myads_package.equalsIgnoreCase("techno.info.cpucooler")) {
                    adIcon.setBackgroundResource(R.drawable.cpu_cool);
                }else if(myads_package.equalsIgnoreCase("techno.info.imagetotext")) {
                    adIcon.setBackgroundResource(R.drawable.imagetotxt);
                }else if(myads_package.equalsIgnoreCase("techno.info.internetspeedtest")) {
                    adIcon.setBackgroundResource(R.drawable.internetspeedtest);
                }else if(myads_package.equalsIgnoreCase("techno.info.micblocker")) {

                }else{

                }

            }catch (Exception e){
            }

             if (myAdStatus) {

            boolean isInstalledPackage = false;
            try {
                PackageManager pm = getApplicationContext().getPackageManager();
                // getPackageInfo throws when the package is not installed, which leaves
                // isInstalledPackage false.
                pm.getPackageInfo(myads_package, 0);
                isInstalledPackage = true;
            } catch (Exception e) {
            }
                if (isInstalledPackage) {
                    if (!prefsHelper.preferences.getBoolean("primium_state", false)) {

                        Appodeal.show(this, Appodeal.BANNER_VIEW);

                    }
                } else {
                    boolean isValid =  !myads_appName.equalsIgnoreCase("") && !myads_package.equalsIgnoreCase("") && !myads_detail.equalsIgnoreCase("");
                    if (isValid) {
                        myAdsLayout.setVisibility(View.VISIBLE);

                        // Fades from 0 to 1 over 8000 ms after a 100 ms offset, then reverses,
                        // repeating without end until onPause cancels it.
                        fadeAnimation = new AlphaAnimation(0, 1);
                        fadeAnimation.setDuration(8000);
                        fadeAnimation.setStartOffset(100);
                        fadeAnimation.setRepeatMode(Animation.REVERSE);
                        fadeAnimation.setRepeatCount(Animation.INFINITE);
                        myAdsLayout.startAnimation(fadeAnimation);
                    }
                }
        }
        }catch (Exception e) {

        }
    }
    /**
     * Starts MicrophoneService with an explicit intent and keeps that intent in serviceIntent.
     */
    public void startMicrophoneService(){
        Toast.makeText(this, "Starting the service...", Toast.LENGTH_SHORT).show();
        serviceIntent = new Intent(getApplicationContext(), MicrophoneService.class);
        startService(serviceIntent);
    }
    /**
     * Both paths stop the service with a new explicit intent; stopService matches by component, so
     * the intent instance does not matter.
     */
    public void stopMicrophoneService() {
        Toast.makeText(this, "Stopping serivce...", Toast.LENGTH_SHORT).show();

        if(serviceIntent != null) {
            stopService(new Intent(getApplicationContext(), MicrophoneService.class));
            return;
        }
        stopService(new Intent(getApplicationContext(), MicrophoneService.class));
    }
    /**
     * Scans the running services reported by ActivityManager and compares fully qualified class
     * names; it returns false when none match.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService( Context.ACTIVITY_SERVICE );
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Forwards results to the billing helper unless onDestroy has already disposed it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(billingHelper == null)
            return;

        billingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the text with an "Error: " prefix in a dialog whose OK button just dismisses it.
     */
    public void showError(String errorDescription) {
        String msg = "Error: " + errorDescription;
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(msg);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }
    /**
     * Only request code 1 is handled: a grant runs toggleMicrophone, while a denial or an empty
     * result (cancelled request) shows a toast; any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        toggleMicrophone();
                    }catch (Exception e){
                    }
                } else {
                    Toast toast = Toast.makeText(MainActivity.this, "Allow Permissions to use app", Toast.LENGTH_LONG);
                    toast.show();
                }
                return;
        }
    }

    /**
     * Needs the views assigned in setupFabMenu; called before that, it throws.
     */
    public final void closeFabMenu() {
        saveFabLayout.setVisibility(View.INVISIBLE);
        editFabLayout.setVisibility(View.INVISIBLE);
        photoFabLayout.setVisibility(View.INVISIBLE);
        settingFab.setImageResource(R.drawable.ic_menu);
        fabMenuOpen = false;
    }
    /**
     * Each item runs its action and then collapses the menu; the main button toggles between
     * expanded and collapsed, and the final closeFabMenu makes the menu start collapsed.
     */
    public void setupFabMenu() {
        settingFab = findViewById(R.id.fabSetting);
        saveFabLayout = findViewById(R.id.layoutFabSave);
        editFabLayout = findViewById(R.id.layoutFabEdit);
        photoFabLayout = findViewById(R.id.layoutFabPhoto);

        saveFabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchAboutDialog(MainActivity.this);
                closeFabMenu();
            }
        });

        editFabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy(MainActivity.this);
                closeFabMenu();
            }
        });

        photoFabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchDeveloperPage(MainActivity.this);
                closeFabMenu();
            }
        });

        settingFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fabMenuOpen) {
                    closeFabMenu();
                } else {
                    saveFabLayout.setVisibility(View.VISIBLE);
                    editFabLayout.setVisibility(View.VISIBLE);
                    photoFabLayout.setVisibility(View.VISIBLE);
                    settingFab.setImageResource(R.drawable.ic_close_black_24dp);
                    fabMenuOpen = true;
                }
            }
        });
        closeFabMenu();
    }
    /**
     * Static forwarders so the listeners can reach these instance actions through an explicit
     * activity reference.
     */
    public static void launchAboutDialog(MainActivity mainActivity) {
        mainActivity.showAboutDialog();
    }
    public static void launchDeveloperPage(MainActivity mainActivity) {
        mainActivity.openDeveloperPage();
    }
    public static void launchRateApp(MainActivity mainActivity) {
        mainActivity.rateApp();
    }
    /**
     * Uses commit(), so the flag is written before showRatingDialog can run again.
     */
    public static void setRatingAsked(MainActivity mainActivity, boolean value) {
        SharedPreferences.Editor editor = mainActivity.getAppPrefs().edit();
        editor.putBoolean("RatingAsked", value);
        editor.commit();
    }

    /**
     * Every resume re-reads the persisted premium flag, then sets delays and visibility, clears
     * per-session ad flags, reconfigures the ad networks, reloads interstitials and briefly locks
     * the switch.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Visibility rules: premium shows the floating button and hides the pro banner;
        // non-premium shows the pro banner when in-app purchase is enabled and the floating button
        // otherwise.
        proLayout.setVisibility(View.GONE);
        fabFrame.setVisibility(View.GONE);

        boolean inapp_purchase_status = this.getSharedPreferences("In_app_purchase_status", Context.MODE_PRIVATE).getBoolean("is_active", false);
        if(prefsHelper.preferences.getBoolean("primium_state", false)){

            adDelay=1000;
            refreshDelay=1500;

            proLayout.setVisibility(View.GONE);
            fabFrame.setVisibility(View.VISIBLE);
         }else{
            adDelay=4000;
            refreshDelay=6000;

            fabFrame.setVisibility(View.GONE);
            if(inapp_purchase_status) {
                proLayout.setVisibility(View.VISIBLE);
            }else{
                fabFrame.setVisibility(View.VISIBLE);
            }
        }

         // Clears the fill signals so a fill or no-fill from an earlier session does not trigger
         // ads now.
         showAdColonyMedia = false;
         showStartAppMedia = false;
        showStartAppMedia2 = false;
         mediaAdsPending=false;

        try {
            // Premium hides the whole ads area; otherwise the house ad is set up and the Appodeal
            // banner shows when its own switch is on.
            if(prefsHelper.preferences.getBoolean("primium_state", false)){
                allAdsLayout.setVisibility(View.GONE);
            }else{
                allAdsLayout.setVisibility(View.VISIBLE);
                setupMyAdsBanner();

                boolean active = MainActivity.this.getSharedPreferences("Appodeal_banner_ads_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
                if (active) {
                    Appodeal.show(this, Appodeal.BANNER_VIEW);
                }
            }
        }catch (Exception e){
        }

        try {
            showRatingDialog();
        }catch (Exception e){
        }

        try {
            // StartApp gets true as its third init argument only when it is switched on and the
            // user is not premium; in every other case return ads and the splash are turned off.
            final String key = MainActivity.this.getSharedPreferences("StartApp_Ads_AppId", Context.MODE_PRIVATE).getString("startapp_id", "");

            boolean active = MainActivity.this.getSharedPreferences("StartApp_Ads_Status", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                if(prefsHelper.preferences.getBoolean("primium_state", false)){
                    StartAppSDK.init(this, key, false);
                    // Disable the return to app ad among interstitials
                    StartAppSDK.enableReturnAds(false);
                    StartAppAd.disableSplash();
                }else {
                    StartAppSDK.init(this, key, true);
                }
            } else {
                StartAppSDK.init(this, key, false);
                // Disable the return to app ad among interstitials
                StartAppSDK.enableReturnAds(false);
                StartAppAd.disableSplash();
            }

        }catch (Exception e){
        }

        try {
            boolean active = MainActivity.this.getSharedPreferences("Update_status", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                // When the "Update_status" switch is on, an UpdateCheckListener bound to this
                // activity is passed into the chain with the "code" argument.
                c.g.c.i.f.a().b("code").a(new UpdateCheckListener(this));
            }
        }catch (Exception e){
        }

        try {
            boolean active = MainActivity.this.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                // AdColony is reconfigured only for non-premium users, which also replaces
                // adColonyListener and adColonyOptions.
                if(prefsHelper.preferences.getBoolean("primium_state", false)){

                }else{
                    setupAdColony();
                }
            }
        }catch (Exception e){
        }
        try {
            boolean active = MainActivity.this.getSharedPreferences("Interstitial_status", Context.MODE_PRIVATE).getBoolean("is_active", false);
            if (active) {
                if(prefsHelper.preferences.getBoolean("primium_state", false)){

                }else{
                    String fb_screen = this.getSharedPreferences("Interstitial_id", Context.MODE_PRIVATE).getString("fb_Interstitial_id", "");
                    // Destroys the previous Facebook interstitial before building a new one, so
                    // each resume loads a fresh ad with the stored placement id.
                    if (fbInterstitialAd != null) {
                        fbInterstitialAd.destroy();
                    }
                    fbInterstitialAd = new InterstitialAd(this, fb_screen);
                    FbInterstitialAdListener interstitialAdListener = new FbInterstitialAdListener(this);
                    fbInterstitialAd.setAdListener(interstitialAdListener);
                    fbInterstitialAd.loadAd();
                }
            }
        }catch (Exception e){
        }
        try {

            // Runs whenever AdColony is switched on, regardless of premium state, and uses
            // whatever listener and options were last assigned.
            boolean active = MainActivity.this.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getBoolean("is_active", false);
             final String ZONE_ID = getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).getString("AdColoney_interstial_id", "");
            if (active) {
                if (adColonyInterstitial == null || adColonyInterstitial.isExpired()) {
                    AdColony.requestInterstitial(ZONE_ID, adColonyListener, adColonyOptions);
                }
            }
        }catch (Exception e){
        }

        try {
            // Locks the switch behind the loading indicator for refreshDelay milliseconds, for
            // example 6000 ms for a non-premium user.
            loadingText.setVisibility(View.VISIBLE);
            switchButton.setEnabled(false);
            simpleProgressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingText.setVisibility(View.INVISIBLE);
                    switchButton.setEnabled(true);
                    simpleProgressBar.setVisibility(View.INVISIBLE);
                    Log.d(logTag, "resend1");
                }
            },refreshDelay);

         }catch (Exception e){
        }

    }
    /**
     * Asks for a review only while "RatingAsked" is false and more than nine toggles are counted;
     * both buttons set the flag, but dismissing the dialog by cancelling leaves it unset, so the
     * dialog comes back on the next resume.
     */
    public final void showRatingDialog() {
        if (getAppPrefs().getBoolean("RatingAsked", false) == false) {
            int toggleCount = getAppPrefs().getInt("tC", 0);
            if(toggleCount>9) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Do you Like this app? is it useful for you? simple and easy to use? Let us know by rating it.thanks")
                        .setTitle("Please Leave a Review");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store listing, then commits the flag so the prompt is not
                        // shown again.
                        MainActivity.launchRateApp(MainActivity.this);
                        SharedPreferences.Editor editor = MainActivity.this.getAppPrefs().edit();
                        editor.putBoolean("RatingAsked", true);
                        editor.commit();

                    }
                });
                builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.setRatingAsked(MainActivity.this, true);
                    }
                });
                builder.show();
            }
        }
    }

    public static void openPrivacyPolicy(MainActivity mainActivity) {
        mainActivity.showPrivacyDialog();
    }

    /**
     * Re-reads the advertised package and tries its market URI first, falling back to the web
     * listing; an empty package yields a link with an empty id.
     */
    public static void openMyAdPackage(MainActivity mainActivity) {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("my_ads_Status", Context.MODE_PRIVATE);
        String myAdPackage=  sharedPreferences.getString("my_ads_package", "");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + myAdPackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + myAdPackage)));
        }
    }
    /**
     * Hides the Appodeal banner and stops the fade; fadeAnimation is null if the card never
     * animated, and the resulting exception is caught.
     */
    @Override
    public void onPause() {
        super.onPause();
       try {
           Appodeal.hide(this, Appodeal.BANNER);
       }catch (Exception e){
           }
       try {
           fadeAnimation.cancel();
       }catch (Exception e){
       }
       }
    /**
     * Unregisters the purchase receiver, disposes the billing helper and nulls it so late billing
     * callbacks return early, destroys the Facebook ad, and calls the superclass last.
     */
    @Override
    public void onDestroy() {
        if(purchaseReceiver != null) {
            unregisterReceiver(purchaseReceiver);
        }
        if(billingHelper != null) {
            billingHelper.dispose();
            billingHelper = null;
        }
        try {
            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
            }
        }catch (Exception e){
        }
        super.onDestroy();
    }

}
