/*
 * Decides, once a consent status arrives, whether to show a consent form or go straight on. When
 * consentInfo.c_4 equals TRUE, a form wired to ConsentFormListener is built on first use, kept in
 * activity.consentForm, and then shown at once or passed to c.e.a.c_2.c. Otherwise an UNKNOWN
 * status leaves without a flag, and any other status passes its consent result along; both finish
 * the activity.
 */
package app.startup.handlers;

import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.activity.SplashActivity;

public class ConsentStatusCallback implements c.e.a.e {
    public final SplashActivity activity;
    public final c.e.a.g consentInfo;
    public ConsentStatusCallback(SplashActivity activity, c.e.a.g consentInfo) {
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public void a(c.e.a.a_2 consentStatus) {



         if (consentInfo.c_4 == c.e.a.a_2.b_2.TRUE) {

            // Building the form only when it is null lets repeated status callbacks reuse one form
            // and its listener.
            if (activity.consentForm == null) {
                c.e.a.c_2.e builder = new c.e.a.c_2.e(activity);
                builder.b = new ConsentFormListener(activity);
                activity.consentForm = new c.e.a.c_2(builder, (byte) 0);
            }

            // The form is shown directly only when its field d equals 3; any other value sends it
            // through c.e.a.c_2.c instead.
            if (activity.consentForm.d == 3)
                activity.consentForm.f();
            else
                c.e.a.c_2.c(new c.e.a.b_2(activity.consentForm));

        } else if (consentStatus.c() == c.e.a.a_2.c_2.UNKNOWN) {

            SplashActivity.goToMain(activity);

            activity.finish();

        } else {

            SplashActivity.goToMainWithFlag(activity, MainActivity.isConsentGiven(consentStatus.c()));

            activity.finish();

        }

    }
}
