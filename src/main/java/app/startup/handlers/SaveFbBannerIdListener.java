/*
 * Saves one remote value as "fb_banner_id" in the "Interstitial_id" preferences.
 * SaveFbInterstitialIdListener writes "fb_Interstitial_id" to the same file, so both ad unit ids
 * sit in one place. A read error is only logged and leaves the stored id as it was.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class SaveFbBannerIdListener implements c.g.c.i.n {
    public final SplashActivity activity;

    public SaveFbBannerIdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // Stored as received; an empty value replaces any earlier id.
        String value = dataSnapshot.a().toString();
        try {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("Interstitial_id", Context.MODE_PRIVATE).edit();
            editor.putString("fb_banner_id", value);
            editor.apply();
        } catch (Exception unused) {
        }
    }
}
