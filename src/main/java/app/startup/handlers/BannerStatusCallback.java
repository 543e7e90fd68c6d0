/*
 * Turns a remotely read value into an on/off flag: the value's text is compared with "0" ignoring
 * case, and the result is saved as boolean "is_active" in preferences file
 * "Appodeal_banner_ads_is_active". For example "0" stores false, while "1" or "on" store true.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import techno.info.micblocker.activity.SplashActivity;

public class BannerStatusCallback implements c.g.c.i.n {
    public final SplashActivity activity;
    public BannerStatusCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.c.i.b_2 error) {
        // Failure path: nothing is written, so readers of the flag keep whatever a previous
        // successful read stored, or their own default.
        System.out.println("The read failed: " + error.a);
        Log.d("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }


    @Override
    public void b(c.g.c.i.a_2 snapshot) {
        String banner_ads = snapshot.a().toString();

        try {
            // "0" switches the banner off, any other value switches it on
            if (banner_ads.equalsIgnoreCase("0")) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("Appodeal_banner_ads_is_active", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_active", false);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = activity.getSharedPreferences("Appodeal_banner_ads_is_active", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_active", true);
                editor.apply();
                
            }
        } catch (Exception e) {

        }
    }
}
