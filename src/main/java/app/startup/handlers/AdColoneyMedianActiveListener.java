/*
 * Stores an on/off flag from one remote value under "is_active" in the
 * "Adcoloney_median_is_active" preferences. When the flag is on, it starts the same two id lookups
 * as AdColoneyActiveListener, and their listeners write into the "Adcoloney_is_active" file, not
 * this one.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class AdColoneyMedianActiveListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public AdColoneyMedianActiveListener(SplashActivity activity) {
        this.activity= activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // The value is the text form of dataSnapshot.a(); an exception in the block below is
        // swallowed, and the stored flag then stays as it was.
        String value = dataSnapshot.a().toString();
        try {
            // Only "0", ignoring case, clears the flag; every other value sets it and starts the
            // id lookups.
            if (value.equalsIgnoreCase("0")) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("Adcoloney_median_is_active", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", false);
				editor.apply();
            } else {
				SharedPreferences.Editor editor = activity.getSharedPreferences("Adcoloney_median_is_active", Context.MODE_PRIVATE).edit();
				editor.putBoolean("is_active", true);
				editor.apply();
				c.g.c.i.f.a().b("AdColoney_App_Id").a(new SaveAdColoneyAppIdListener(activity));
				c.g.c.i.f.a().b("AdColoney_interstial_id").a(new SaveAdColoneyInterstitialIdListener(activity));
			}
        } catch (Exception unused) {
        }
    }
}
