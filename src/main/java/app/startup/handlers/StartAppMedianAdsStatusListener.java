/*
 * Maps one remote value to the boolean "is_active" in the "StartApp_Medianads_Status" preferences,
 * a separate file from the "Status2" and plain "StartApp_Ads_Status" flags. It starts no follow-up
 * lookups. A read error is only logged, so the earlier flag stays in place.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class StartAppMedianAdsStatusListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public StartAppMedianAdsStatusListener(SplashActivity activity) {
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
            // Only "0", ignoring case, stores false; any other text, an empty value included,
            // stores true.
            if (value.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("StartApp_Medianads_Status", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", false);
				editor.apply();
            } else {
				SharedPreferences.Editor editor = activity.getSharedPreferences("StartApp_Medianads_Status", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", true);
				editor.apply();
			}
        } catch (Exception unused) {
        }
    }
}
