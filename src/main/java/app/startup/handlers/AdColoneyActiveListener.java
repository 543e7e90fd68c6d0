/*
 * Turns one remote text value into an on/off flag stored as "is_active" in the
 * "Adcoloney_is_active" preferences. When the flag is on, it also starts two more lookups whose
 * listeners save the app id and the interstitial id into that same file. Read errors are only
 * logged.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class AdColoneyActiveListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public AdColoneyActiveListener(SplashActivity activity) {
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
            // Only the text "0", compared ignoring case, switches the flag off; any other value,
            // an empty one included, switches it on and starts the id lookups.
            if (value.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", false);
				editor.apply();
            } else {
				SharedPreferences.Editor editor = activity.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", true);
				editor.apply();
				c.g.c.i.f.a().b("AdColoney_App_Id").a(new SaveAdColoneyAppIdListener(activity));
				c.g.c.i.f.a().b("AdColoney_interstial_id").a(new SaveAdColoneyInterstitialIdListener(activity));
			}
        } catch (Exception unused) {
        }
    }
}
