/*
 * Saves boolean "is_active" in preferences "Update_status" from a remote value: text equal to "0"
 * ignoring case gives false, and anything else gives true. Unlike the interstitial and purchase
 * handlers, neither branch starts further work. The failure callback leaves the flag untouched.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import techno.info.micblocker.activity.SplashActivity;

public class UpdateStatusCallback implements c.g.c.i.n {
    public final SplashActivity activity;

    public UpdateStatusCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.c.i.b_2 error) {
        System.out.println("The read failed: " + error.a);
        Log.d("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }


    @Override
    public void b(c.g.c.i.a_2 snapshot) {

        String updates = snapshot.a().toString();

        try {
            // Only an exact "0" gives false; "1", "00" or " 0" all give true, because nothing is
            // trimmed or parsed first.
            if (updates.equalsIgnoreCase("0")) {
                SharedPreferences.Editor editor = activity.getSharedPreferences("Update_status", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_active", false);
                editor.apply();


            } else {
                SharedPreferences.Editor editor = activity.getSharedPreferences("Update_status", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_active", true);
                editor.apply();
                
            }
        } catch (Exception e) {

        }
    }
}
