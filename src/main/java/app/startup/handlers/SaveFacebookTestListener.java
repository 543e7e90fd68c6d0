/*
 * Stores one remote value as "Facebook_test" in the "My_device_show_only_test_ads" preferences,
 * beside the "unique_number" that DeviceTestListener saves. DeviceTestListener starts this lookup
 * only when that number matches the device model. Read errors are logged and nothing is written.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class SaveFacebookTestListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public SaveFacebookTestListener(SplashActivity activity) {
        this.activity= activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        // The value is written verbatim, with no parsing.
        String value = dataSnapshot.a().toString();
        try {
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("My_device_show_only_test_ads", Context.MODE_PRIVATE).edit();
            editor.putString("Facebook_test", value);
            editor.apply();
        } catch (Exception unused) {
        }
    }
}
