/*
 * Forwards every broadcast it receives to its listener and ignores the intent's action and extras;
 * which broadcasts arrive depends on how it is registered.
 */
package app.core.util.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PurchaseReceiver extends BroadcastReceiver {

    public interface PurchaseListener {
        void onPurchasesUpdated();
    }

    public final PurchaseListener listener;

    public PurchaseReceiver(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onPurchasesUpdated();
    }
}
