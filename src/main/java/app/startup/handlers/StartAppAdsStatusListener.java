/*
 * Maps one remote value to the boolean "is_active" in the "StartApp_Ads_Status" preferences and
 * does nothing more. Unlike the AdColoney and my-ads flag listeners, it starts no follow-up
 * lookups. Read errors are only logged, and the stored flag then keeps its earlier value.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class StartAppAdsStatusListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public StartAppAdsStatusListener(SplashActivity activity) {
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
            // Exactly "0", ignoring case, stores false; any other text, such as "1", "yes" or an
            // empty value, stores true.
            if (value.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("StartApp_Ads_Status", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", false);
				editor.apply();
            } else {
				SharedPreferences.Editor editor = activity.getSharedPreferences("StartApp_Ads_Status", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", true);
				editor.apply();
			}
        } catch (Exception unused) {
        }
    }
}
