/*
 * Saves a remotely read value as text under "Adcolony_test" in preferences
 * "My_device_show_only_test_ads", then calls activity.useTestAds(). A failed read only prints and
 * logs and never reaches that call.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import techno.info.micblocker.activity.SplashActivity;

public class TestAdsCallback implements c.g.c.i.n {
    public final SplashActivity activity;

    public TestAdsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.c.i.b_2 error) {
        System.out.println("The read failed: " + error.a);
        Log.d("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }


    @Override
    public void b(c.g.c.i.a_2 snapshot) {

        String AdcoloneyTestAds_Id = snapshot.a().toString();
        try {
            SharedPreferences.Editor editor = activity.getSharedPreferences("My_device_show_only_test_ads", Context.MODE_PRIVATE).edit();
            editor.putString("Adcolony_test", AdcoloneyTestAds_Id);
            editor.apply();
        } catch (Exception e) {

        }
        // This call sits outside the try, so it runs even when the write throws, and it comes
        // after apply(), so the saved value is already visible in memory.
        activity.useTestAds();
    }
}
