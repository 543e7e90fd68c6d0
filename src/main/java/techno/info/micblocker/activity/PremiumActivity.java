/*
 * Sells subscriptions: the one-, six- and twelve-month SKUs are read from the sub preferences, and
 * each button passes its SKU to BillingClient's purchase flow under request code 10001.
 * onActivityResult hands results to the client, whose answer reaches purchaseListener; on success
 * it stores the premium flag, SKU and purchase time and closes the screen. onDestroy disposes the
 * client and nulls billingHelper, which both listeners check, so late answers change nothing.
 */
package techno.info.micblocker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.h;

import app.core.util.billing.BillingClient;
import app.core.util.billing.BillingResult;
import app.core.util.billing.Purchase;
import app.core.util.prefs.PreferenceStore;

import techno.info.micblocker.R;

public class PremiumActivity extends h {

    /**
     * Must match in handleActivityResult; a result with any other request code goes to the
     * superclass.
     */
    public static final int PURCHASE_REQUEST = 10001;

    public PreferenceStore prefsHelper;
    public BillingClient billingHelper;

    public TextView statusText;
    public Button monthButton;
    public Button sixMonthButton;
    public Button yearButton;

    public String monthSku;
    public String sixMonthSku;
    public String yearSku;

    public BillingClient.PurchaseFinishedListener purchaseListener = new BillingClient.PurchaseFinishedListener() {

        @Override
        public void onIabPurchaseFinished(BillingResult result, Purchase purchase) {
            if(billingHelper == null)
                return;

            // Failures include a cancel, which shows "Purchase did not complete: User canceled.
            // (response 1)" through BillingResult.toString.
            if(result.isFailure() || purchase == null) {
                showMessage("Purchase did not complete: " + result);
                return;
            }

            // commit writes synchronously, so the values are stored before finish() closes the
            // screen.
            prefsHelper.editor.putBoolean("primium_state", true)
                    .putString("inappskuunit", purchase.sku)
                    .putLong("purchasetime", purchase.purchaseTime)
                    .commit();
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        prefsHelper = new PreferenceStore(this);
        // A SKU that was never stored stays null and is passed to buy as it is.
        monthSku = prefsHelper.preferences.getString("sub_1_month", null);
        sixMonthSku = prefsHelper.preferences.getString("sub_6_month", null);
        yearSku = prefsHelper.preferences.getString("sub_12_month", null);

        statusText = findViewById(R.id.premiumStatus);
        monthButton = findViewById(R.id.buyMonth);
        sixMonthButton = findViewById(R.id.buySixMonth);
        yearButton = findViewById(R.id.buyYear);

        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy(monthSku);
            }
        });
        sixMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy(sixMonthSku);
            }
        });
        yearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy(yearSku);
            }
        });

        billingHelper = new BillingClient(this, prefsHelper.preferences.getString("inappkey", null));
        // init must come before startSetup, because the setup answer is posted through the handler
        // that init creates.
        billingHelper.init();
        billingHelper.startSetup(new BillingClient.SetupFinishedListener() {
            @Override
            public void onIabSetupFinished(BillingResult result) {
                if(billingHelper == null)
                    return;

                if(result.isFailure()) {
                    // Only failures are shown; on success the status text is left unchanged.
                    statusText.setText("Problem setting up in-app billing: " + result);
                }
            }
        });
    }

    public void buy(String sku) {
        if(billingHelper == null)
            return;

        try {
            // If setup has not finished, nothing is thrown; the failure arrives through
            // purchaseListener with code 6.
            billingHelper.launchSubscriptionPurchaseFlow(this, sku, PURCHASE_REQUEST, purchaseListener);
        } catch (BillingClient.AsyncInProgressException e) {
            // Thrown when a query or an earlier purchase still holds BillingClient's operation
            // slot.
            showMessage("Another purchase is in progress.");
        }
    }

    public void showMessage(String message) {
        statusText.setText(message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the client does not claim, and any arriving after onDestroy, go to the
        // superclass.
        if(billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if(billingHelper != null) {
            // Disposing before super.onDestroy unbinds the service and suppresses answers already
            // posted.
            billingHelper.dispose();
            billingHelper = null;
        }
        super.onDestroy();
    }
}
