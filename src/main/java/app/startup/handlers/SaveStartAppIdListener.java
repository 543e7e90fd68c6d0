/*
 * Saves one remote value as "startapp_id" in the "StartApp_Ads_AppId" preferences, a file separate
 * from the "StartApp_Ads_Status" file where StartAppAdsStatusListener keeps its flag. A read error
 * is logged and nothing is written, so any earlier id stays.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class SaveStartAppIdListener implements c.g.c.i.n {
    public final SplashActivity activity;

    public SaveStartAppIdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // The id is stored exactly as received.
        String value = dataSnapshot.a().toString();
        try {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("StartApp_Ads_AppId", Context.MODE_PRIVATE).edit();
            editor.putString("startapp_id", value);
            editor.apply();
        } catch (Exception unused) {
        }
    }
}
