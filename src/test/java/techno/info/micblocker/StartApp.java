/*
 * Launches the app from its launcher intent and follows each activity it starts in turn until one
 * starts nothing further. It then prints the final screen's visible text and any showing dialog to
 * standard output. It runs as a test so Robolectric supplies the Android environment, and it
 * asserts nothing.
 */
package techno.info.micblocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android's launcher would and prints what the screen shows (see README). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // Each pass builds the activity class named in the intent, idles ten seconds so delayed
        // redirects happen, and takes the next started intent. An intent without a component, such
        // as a web link, ends the chain.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle());
            System.out.println("  " + shadowOf((AlertDialog) dialog).getMessage());
            // Only buttons that exist and are visible are printed, in positive, negative, neutral
            // order.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                if (((AlertDialog) dialog).getButton(which) != null && ((AlertDialog) dialog).getButton(which).getVisibility() == View.VISIBLE) {
                    System.out.println("  [" + ((AlertDialog) dialog).getButton(which).getText() + "]");
                }
            }
        }
    }

    /**
     * Walks the view tree depth first and prints non-empty text views. An invisible or gone view
     * hides its whole subtree, as it would on screen.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
