/*
 * Saves one remote value as "fb_Interstitial_id" in the "Interstitial_id" preferences, the file
 * that also holds "fb_banner_id" from SaveFbBannerIdListener. A read error is only logged and
 * leaves any earlier id in place.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class SaveFbInterstitialIdListener implements c.g.c.i.n {
    public final SplashActivity activity;

    public SaveFbInterstitialIdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // The text is stored unchanged; an empty value replaces a previous id.
        String value = dataSnapshot.a().toString();
        try {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("Interstitial_id", Context.MODE_PRIVATE).edit();
            editor.putString("fb_Interstitial_id", value);
            editor.apply();
        } catch (Exception unused) {
        }
    }
}
