/*
 * Saves a remotely read value as text under "sub_6_month" in the shared "sub" preferences file,
 * beside the one- and twelve-month keys. A failed read only prints and logs, leaving any earlier
 * value in place.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import techno.info.micblocker.activity.SplashActivity;

public class Sub6MonthCallback implements c.g.c.i.n {

    public final SplashActivity activity;
    public Sub6MonthCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.c.i.b_2 error) {
        System.out.println("The read failed: " + error.a);
        Log.d("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }


    @Override
    public void b(c.g.c.i.a_2 snapshot) {

        // Every value type is stored as its toString() text, so readers must parse numbers back
        // themselves.
        String sub= snapshot.a().toString();

        try {
            SharedPreferences.Editor editor = activity.getSharedPreferences("sub", Context.MODE_PRIVATE).edit();
            editor.putString("sub_6_month", sub);
            editor.apply();
        } catch (Exception e) {

        }

    }
}
