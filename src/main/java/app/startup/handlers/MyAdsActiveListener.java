/*
 * Stores an on/off flag from one remote value as "is_active" in the "my_ads_Status" preferences.
 * When the flag is on, it starts three more lookups, for name, detail and package, and their
 * listeners save each value into this same file under a matching key.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class MyAdsActiveListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public MyAdsActiveListener(SplashActivity activity) {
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
            // Only "0", compared ignoring case, gives false; every other value gives true and
            // starts the three lookups.
            if (value.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("my_ads_Status", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", false);
				editor.apply();
            } else {
				SharedPreferences.Editor editor = activity.getSharedPreferences("my_ads_Status", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", true);
				editor.apply();
				c.g.c.i.f.a().b("my_ads_name").a(new SaveMyAdsNameListener(activity));
				c.g.c.i.f.a().b("my_ads_detail").a(new SaveMyAdsDetailListener(activity));
				c.g.c.i.f.a().b("my_ads_package").a(new SaveMyAdsPackageListener(activity));
			}
        } catch (Exception unused) {
        }
    }
}
