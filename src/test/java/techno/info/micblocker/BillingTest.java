/*
 * Robolectric tests that drive BillingClient through MainActivity and PremiumActivity against
 * PaidService, a fake billing binder that register() installs for the same bind intent
 * BillingClient uses. Every BillingClient answer is posted to the main looper, so each step that
 * should produce one is followed by idle(). The tests check what lands in the sub preferences,
 * what the screens show, and when the client refuses work or reports errors.
 */
package techno.info.micblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.util.billing.BillingClient;
import app.core.util.billing.BillingResult;
import app.core.util.billing.Inventory;
import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.activity.PremiumActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** A Play billing service that the test controls. */
    static class PaidService extends Binder implements IInAppBillingService {
        /**
         * Returned by isBillingSupported; 0 lets setup succeed, and billingRules sets 3 to make it
         * fail.
         */
        int billingSupported = 0;
        /**
         * RESPONSE_CODE for getPurchases; any nonzero value makes the inventory query fail.
         */
        int purchasesResponse = 0;
        /**
         * Purchase JSON records, usually built with purchaseJson, returned as the data list.
         */
        ArrayList<String> owned = new ArrayList<>();
        /**
         * Returned as BUY_INTENT; must be set before a purchase is launched, because BillingClient
         * calls getIntentSender on it.
         */
        PendingIntent buyIntent;
        String boughtSku;

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return billingSupported;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", purchasesResponse);
            // One item name per owned record, e.g. item0 and item1 for two records, so both lists
            // have the same length.
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < owned.size(); i++) {
                items.add("item" + i);
            }
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
            // Copies owned, so records added later do not change a bundle that was already
            // returned.
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned));
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            boughtSku = sku;
            Bundle bundle = new Bundle();
            // Always 0, so every launch goes on to the buy screen.
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putParcelable("BUY_INTENT", buyIntent);
            return bundle;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    Application application;
    SharedPreferences sub;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        sub = application.getSharedPreferences("sub", Context.MODE_PRIVATE);
        // commit is synchronous, so PremiumActivity finds month_sku when it reads sub_1_month.
        sub.edit().putString("sub_1_month", "month_sku").commit();
    }

    static String purchaseJson(String sku, int state, long time) {
        // Example: purchaseJson("month_sku", 0, 1234L) yields
        // {"productId":"month_sku","purchaseTime":1234,"purchaseState":0}.
        return "{\"productId\":\"" + sku + "\",\"purchaseTime\":" + time + ",\"purchaseState\":" + state + "}";
    }

    void register(PaidService service) {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // Maps that intent to the fake, so bindService connects with the fake as the binder.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), service);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ActivityController<MainActivity> startMain() {
        // setup() drives create, start and resume; idle then delivers the answers posted in the
        // meantime.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(application, false)).setup();
        idle();
        return controller;
    }

    static void assertErrorShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no error dialog", dialog);
        String message = shadowOf(dialog).getMessage().toString();
        // Only the prefix is checked; the rest of the message may vary.
        assertTrue(message, message.startsWith("Error: "));
    }

    @Test
    public void premiumStateFollowsTheStore() {
        application.getSharedPreferences("In_app_purchase_status", Context.MODE_PRIVATE)
                .edit().putBoolean("is_active", true).commit();

        // Play's stand-in: unpaid
        startMain().pause().stop().destroy();
        // Even with no fake registered, a full lifecycle must leave primium_state stored as false
        // rather than absent.
        assertTrue(sub.contains("primium_state"));
        assertFalse(sub.getBoolean("primium_state", true));

        PaidService service = new PaidService();
        register(service);
        // With the fake connected but owning nothing, the flag stays false, the ad view shows and
        // the fab frame is hidden.
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        assertFalse(sub.getBoolean("primium_state", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_ads).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fabFrame).getVisibility());

        // the store reports a new 1-month purchase: the app queries again and saves it
        service.owned.add(purchaseJson("month_sku", 0, 1234L));
        // The update broadcast alone must lead to a new query and a saved purchase; idle runs the
        // posted work.
        application.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        idle();
        assertTrue(sub.getBoolean("primium_state", false));
        assertEquals("month_sku", sub.getString("inappskuunit", null));
        assertEquals(1234L, sub.getLong("purchasetime", 0));

        // Visibility is checked only after a pause and resume.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.all_ads).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fabFrame).getVisibility());
    }

    @Test
    public void buyingASubscription() {
        // Play's stand-in: the purchase never completes
        PremiumActivity unpaid = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        // Without the fake, the click must end in a failure answer that shows in both the status
        // text and a toast.
        unpaid.findViewById(R.id.buyMonth).performClick();
        idle();
        assertTrue(unpaid.statusText.getText().toString().startsWith("Purchase did not complete: "));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase did not complete: "));
        assertFalse(sub.contains("primium_state"));
        assertFalse(unpaid.isFinishing());

        PaidService service = new PaidService();
        // buyIntent must be set here, because launch calls getIntentSender on it.
        service.buyIntent = PendingIntent.getActivity(application, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        register(service);
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.buyMonth).performClick();
        idle();
        assertEquals("month_sku", service.boughtSku);
        // Taken from the shadow, so the test replays exactly the request code the activity
        // launched with.
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;

        // canceled in Play's purchase screen
        activity.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(activity.statusText.getText().toString().startsWith("Purchase did not complete: "));
        assertFalse(sub.contains("primium_state"));
        assertFalse(activity.isFinishing());

        // This second launch works only because handling the cancel freed the operation slot;
        // otherwise the click would show the in-progress message.
        activity.findViewById(R.id.buyMonth).performClick();
        idle();
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", 0);
        data.putExtra("INAPP_PURCHASE_DATA", purchaseJson("month_sku", 0, 5678L));
        // The productId in the JSON must equal the launched SKU for the purchase to count.
        activity.onActivityResult(requestCode, Activity.RESULT_OK, data);
        idle();
        assertTrue(sub.getBoolean("primium_state", false));
        assertEquals("month_sku", sub.getString("inappskuunit", null));
        assertEquals(5678L, sub.getLong("purchasetime", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void billingRules() throws Exception {
        // only a purchase in state 0 counts
        PaidService service = new PaidService();
        // State 1 is not purchased, so getPurchase returns null and no SKU is saved.
        service.owned.add(purchaseJson("month_sku", 1, 1234L));
        register(service);
        MainActivity activity = startMain().get();
        assertFalse(sub.contains("inappskuunit"));
        assertFalse(sub.getBoolean("primium_state", true));

        // a query while one runs is refused
        BillingClient.InventoryFinishedListener ignore = new BillingClient.InventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
            }
        };
        // The first query is only posted, not run, so the slot is still taken when the second call
        // arrives.
        activity.billingHelper.queryInventoryAsync(ignore);
        try {
            activity.billingHelper.queryInventoryAsync(ignore);
            fail("second query while one runs");
        } catch (BillingClient.AsyncInProgressException expected) {
        }
        // Runs the first query, which frees the slot.
        idle();

        // a failed query shows its error
        ShadowAlertDialog.reset();
        // A nonzero getPurchases code makes queryPurchases return a failed result, here with code
        // 6.
        service.purchasesResponse = 6;
        // Triggers the activity's update handling directly.
        activity.onPurchasesUpdated();
        idle();
        assertErrorShown();

        // a failed setup shows its error
        ShadowAlertDialog.reset();
        service.purchasesResponse = 0;
        // 3 from isBillingSupported makes setup fail with code 3, so a new MainActivity must show
        // an error.
        service.billingSupported = 3;
        // startMain already idles, so the setup answer is delivered before the check.
        startMain();
        assertErrorShown();
    }
}
