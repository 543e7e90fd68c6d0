/*
 * Saves one remote value as "unique_number" in the "My_device_show_only_test_ads" preferences,
 * then compares it with the device's Build.MODEL. On a match it starts two more lookups whose
 * listeners store test ad settings; on no match nothing more happens. Each step runs in its own
 * try, so a failed save does not stop the model check.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.SplashActivity;

public class DeviceTestListener implements c.g.c.i.n {
	public final SplashActivity activity;

	public DeviceTestListener(SplashActivity activity) {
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
            SharedPreferences.Editor editor = this.activity.getSharedPreferences("My_device_show_only_test_ads", Context.MODE_PRIVATE).edit();
            editor.putString("unique_number", value);
            editor.apply();
        } catch (Exception unused) {
        }
        try {
            // The match ignores case, so a remote "abc-1" matches a model reported as "ABC-1".
            String model = Build.MODEL;
            Log.e("unnum ", "unnum " + model);
            Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    " + model);
            // Test ad settings are only loaded on the device whose model matches the remote value
            if (value.equalsIgnoreCase(model)) {
				c.g.c.i.f.a().b("Facebook_test").a(new SaveFacebookTestListener(activity));
				c.g.c.i.f.a().b("Adcolony_test").a(new TestAdsCallback(activity));
			}
        } catch (Exception unused) {
        }
    }
}
