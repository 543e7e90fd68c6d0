/*
 * Maps one remote value to the boolean "is_active" in the "StartApp_Medianads_Status2"
 * preferences, a file kept apart from "StartApp_Medianads_Status" and "StartApp_Ads_Status". It
 * starts no further lookups. On a read error it only logs, and the earlier flag stays.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class StartAppMedianAdsStatus2Listener implements c.g.c.i.n {
	public final SplashActivity activity;

	public StartAppMedianAdsStatus2Listener(SplashActivity activity) {
        this.activity= activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        String value = dataSnapshot.a().toString();
        try {
            // Only "0", in any case, stores false; "1", "no" or an empty value all store true.
            if (value.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("StartApp_Medianads_Status2", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", false);
				editor.apply();
            } else {
				SharedPreferences.Editor editor = activity.getSharedPreferences("StartApp_Medianads_Status2", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", true);
				editor.apply();
			}
        } catch (Exception unused) {
        }
    }
}
