/*
 * Writes one remote value as "my_ads_detail" into the "my_ads_Status" preferences, next to the
 * "is_active" flag from MyAdsActiveListener, which starts this lookup only after setting that flag
 * on. On a read error it logs and writes nothing.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class SaveMyAdsDetailListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public SaveMyAdsDetailListener(SplashActivity activity) {
        this.activity= activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // Stored as is, with no trimming or validation.
        String value = dataSnapshot.a().toString();
        try {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("my_ads_Status", Context.MODE_PRIVATE).edit();
            editor.putString("my_ads_detail", value);
            editor.apply();
        } catch (Exception unused) {
        }
    }
}
