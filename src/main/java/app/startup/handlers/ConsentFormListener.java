/*
 * Reacts to the lifecycle of the form held in activity.consentForm. One callback sets "is_active"
 * true in the "constant_country" preferences, and another shows the form. A third turns the chosen
 * status into a flag passed to SplashActivity.goToMainWithFlag. A fourth shows the error in a
 * toast and hands off through SplashActivity.goToMain without a flag. Both hand-off paths then
 * finish the splash activity.
 */
package app.startup.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.activity.SplashActivity;

public class ConsentFormListener implements c.e.a.d_2 {
    public final SplashActivity activity;
    public ConsentFormListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

        SharedPreferences.Editor editor = activity.getSharedPreferences("constant_country", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_active", true);
        editor.apply();

    }

    @Override
    public void b() {

        activity.consentForm.f();

    }

    @Override
    public void c(c.e.a.a_2 consentStatus) {

        boolean consentGiven = MainActivity.isConsentGiven(consentStatus.c());
        SplashActivity.goToMainWithFlag(activity, consentGiven);
        // finish() follows the hand-off, so the splash screen is removed only after the next
        // screen has been requested.
        activity.finish();

    }

    @Override
    public void d(c.e.a.k.a_2 consentGatheringError) {

        Toast.makeText(activity, "Consent form error: " + consentGatheringError.a(), Toast.LENGTH_SHORT).show();

        SplashActivity.goToMain(activity);

        activity.finish();
    }
}
