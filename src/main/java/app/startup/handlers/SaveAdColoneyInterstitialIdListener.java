/*
 * Saves one remote value as "AdColoney_interstial_id" in the "Adcoloney_is_active" preferences,
 * beside the app id and the "is_active" flag. Both AdColoney flag listeners start this lookup only
 * once their flag is on. A read error is only logged, and the stored id then stays unchanged.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class SaveAdColoneyInterstitialIdListener implements c.g.c.i.n {
    public final SplashActivity activity;

    public SaveAdColoneyInterstitialIdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // The value is stored verbatim, with no check or parsing.
        String value = dataSnapshot.a().toString();
        try {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("Adcoloney_is_active", Context.MODE_PRIVATE).edit();
            editor.putString("AdColoney_interstial_id", value);
            editor.apply();
        } catch (Exception unused) {
        }
    }
}
