/*
 * Binds to the Play in-app billing service and wraps its subscription calls: startSetup binds and
 * checks subscription support, queryInventoryAsync collects owned subscriptions, and
 * launchSubscriptionPurchaseFlow opens the store's buy screen, whose result comes back through
 * handleActivityResult. Every listener answer is posted to a main-looper handler, so init() must
 * run before any other call, and answers are dropped once dispose() has run. The asyncOperation
 * slot lets at most one query or purchase run at a time, and a purchase holds it from launch until
 * its activity result is handled. Results carry the service's own codes or negative local ones.
 */
package app.core.util.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;


public class BillingClient {

    /**
     * Thrown by queryInventoryAsync and launchSubscriptionPurchaseFlow when the asyncOperation
     * slot is already taken; the message names both operations.
     */
    public static class AsyncInProgressException extends Exception {
        public AsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface SetupFinishedListener {
        void onIabSetupFinished(BillingResult result);
    }

    public interface InventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onIabPurchaseFinished(BillingResult result, Purchase purchase);
    }

    private final Context context;
    /**
     * Created by init() on the main looper and null until then; every post through it would throw
     * NullPointerException before that.
     */
    private Handler handler;
    /**
     * Set on connect and cleared on disconnect or dispose, so queries and purchases check it for
     * null before using it.
     */
    private IInAppBillingService service;
    private ServiceConnection serviceConnection;
    private boolean bound = false;
    /**
     * True only after the service answered isBillingSupported with 0; while false, queries and
     * purchases answer code 6.
     */
    private boolean setupDone = false;
    /**
     * Once set, posted answers, posted queries and a late connection all return without calling
     * any listener.
     */
    private boolean disposed = false;
    /**
     * Name of the running async operation, or null when none runs.
     */
    private String asyncOperation = null;

    /**
     * Pending purchase: the request code, SKU and listener are saved at launch and consumed by
     * handleActivityResult; a null listener means nothing is pending.
     */
    private int purchaseRequestCode;
    private String purchaseSku;
    private PurchaseFinishedListener purchaseListener;

    public BillingClient(Context context, String key) {
        // Stores the application context rather than the caller, so the service binding does not
        // hold a reference to an activity.
        this.context = context.getApplicationContext();
    }

    public void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public void startSetup(final SetupFinishedListener listener) {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // A connection that arrives after dispose() is ignored and leaves service unset.
                if (disposed) {
                    return;
                }
                service = IInAppBillingService.Stub.asInterface(binder);
                BillingResult result;
                try {
                    // Uses API version 3 with type subs. A nonzero answer leaves setupDone false
                    // and becomes the result code, e.g. 3 yields a failed result with code 3.
                    int response = service.isBillingSupported(3, context.getPackageName(), "subs");
                    if (response == 0) {
                        setupDone = true;
                        result = new BillingResult(0, "Setup successful.");
                    } else {
                        result = new BillingResult(response, "Subscriptions are not available.");
                    }
                } catch (RemoteException e) {
                    // -1001 marks a local RemoteException, kept apart from any code the service
                    // returns.
                    result = new BillingResult(-1001, "RemoteException while setting up in-app billing.");
                }
                answerSetup(listener, result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // setupDone stays true, but queries and purchases answer code 6 until
                // onServiceConnected sets the service again.
                service = null;
            }
        };

        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        try {
            bound = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        // When bound, the listener is answered later from onServiceConnected instead.
        if (!bound) {
            answerSetup(listener, new BillingResult(3, "Billing service unavailable on device."));
        }
    }

    public void queryInventoryAsync(final InventoryFinishedListener listener) throws AsyncInProgressException {
        flagStartAsync("queryInventory");
        // The query runs on the main looper when posted work is processed, not on a background
        // thread; the slot stays taken until then, so a second call before that throws.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) {
                    return;
                }
                Inventory inventory = new Inventory();
                BillingResult result = queryPurchases(inventory);
                // Frees the slot before calling the listener, so the listener may start a new
                // query or purchase.
                flagEndAsync();
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    private BillingResult queryPurchases(Inventory inventory) {
        if (!setupDone || service == null) {
            return new BillingResult(6, "Billing is not set up.");
        }
        try {
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), "subs", null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response != 0) {
                return new BillingResult(response, "getPurchases() failed.");
            }
            // Each record is parsed and keyed by its SKU, so a later record for the same SKU
            // replaces an earlier one; one unparsable record fails the whole refresh with -1002
            // and leaves the entries already added.
            for (String data : ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                Purchase purchase = new Purchase(data);
                inventory.purchases.put(purchase.sku, purchase);
            }
            return new BillingResult(0, "Inventory refresh successful.");
        } catch (RemoteException e) {
            return new BillingResult(-1001, "RemoteException while refreshing inventory.");
        } catch (JSONException e) {
            return new BillingResult(-1002, "Error parsing purchase data.");
        }
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
                                               final PurchaseFinishedListener listener) throws AsyncInProgressException {
        // Checked before taking the slot, so this early answer leaves no operation flagged.
        if (!setupDone || service == null) {
            answerPurchase(listener, new BillingResult(6, "Billing is not set up."), null);
            return;
        }
        // Taken before calling the service; each caught failure below releases it, and on success
        // it stays held until handleActivityResult.
        flagStartAsync("launchPurchaseFlow");
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, "subs", "");
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response != 0) {
                flagEndAsync();
                answerPurchase(listener, new BillingResult(response, "Unable to buy item."), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Saved before the buy screen starts, so handleActivityResult can match the request
            // code and compare the returned SKU.
            purchaseRequestCode = requestCode;
            purchaseSku = sku;
            purchaseListener = listener;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException e) {
            flagEndAsync();
            purchaseListener = null;
            answerPurchase(listener, new BillingResult(-1001, "RemoteException while launching purchase flow."), null);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            purchaseListener = null;
            answerPurchase(listener, new BillingResult(-1004, "Failed to send the purchase intent."), null);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // false tells the caller the result is not for this client: another request code, or no
        // purchase pending.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        String sku = purchaseSku;
        // Pending state and the slot are cleared first, so every outcome below finishes the
        // purchase and a new one can start.
        purchaseListener = null;
        purchaseSku = null;
        flagEndAsync();

        if (resultCode == Activity.RESULT_CANCELED) {
            answerPurchase(listener, new BillingResult(1, "User canceled."), null);
            return true;
        }
        if (data == null) {
            answerPurchase(listener, new BillingResult(-1002, "No data in the purchase result."), null);
            return true;
        }
        // A missing RESPONSE_CODE extra reads as 0.
        int response = data.getIntExtra("RESPONSE_CODE", 0);
        if (resultCode != Activity.RESULT_OK || response != 0) {
            // Example: a resultCode other than OK with response 0 gives code 6; a nonzero response
            // is passed through as it is.
            answerPurchase(listener, new BillingResult(response != 0 ? response : 6, "Purchase failed."), null);
            return true;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
        } catch (JSONException e) {
            answerPurchase(listener, new BillingResult(-1002, "Error parsing purchase data."), null);
            return true;
        }
        // Rejects a record whose state is not purchased or whose productId differs from the SKU
        // that was launched.
        if (!purchase.purchased || !purchase.sku.equals(sku)) {
            answerPurchase(listener, new BillingResult(-1002, "The purchase of " + sku + " is not completed."), null);
            return true;
        }
        answerPurchase(listener, new BillingResult(0, "Success."), purchase);
        return true;
    }

    public void dispose() {
        disposed = true;
        setupDone = false;
        if (bound && serviceConnection != null) {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; it is swallowed so dispose still clears the remaining state.
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
            }
        }
        bound = false;
        serviceConnection = null;
        service = null;
        purchaseListener = null;
    }

    private void flagStartAsync(String operation) throws AsyncInProgressException {
        // Single slot: for example, a query still waiting in the handler makes launchPurchaseFlow
        // throw, and the message names both operations.
        if (asyncOperation != null) {
            throw new AsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
    }

    private void flagEndAsync() {
        asyncOperation = null;
    }

    private void answerSetup(final SetupFinishedListener listener, final BillingResult result) {
        // Posting means every answer arrives later on the main looper, never inside the calling
        // method, and the disposed check lets dispose() suppress it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    listener.onIabSetupFinished(result);
                }
            }
        });
    }

    private void answerPurchase(final PurchaseFinishedListener listener, final BillingResult result, final Purchase purchase) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    listener.onIabPurchaseFinished(result, purchase);
                }
            }
        });
    }
}
