/*
 * Compares one remote value with the fixed number 18 and, on any mismatch, opens UpdateActivity
 * and finishes MainActivity, so Back does not return to it. A matching value leaves MainActivity
 * running; a read error is only logged.
 */
package app.startup.handlers;

import android.content.Intent;
import android.util.Log;

import app.messages.MessageBuilders;
import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.activity.UpdateActivity;

public class UpdateCheckListener implements c.g.c.i.n {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void a(c.g.c.i.b_2 databaseError) {
        MessageBuilders.printAndLogError(MessageBuilders.newBuilderFrom("The read failed: "), databaseError.a, System.out, "Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
    }

    @Override
	public void b(c.g.c.i.a_2 dataSnapshot) {
        String message = dataSnapshot.a().toString();
        Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    " + message);
        // Any remote value other than 18 sends the user to the update screen
        String version = String.valueOf(18);
        // The comparison is exact text, so "18.0" or " 18" also count as a mismatch and open the
        // update screen.
        if (!version.equals(message)) {
            activity.startActivity(new Intent(this.activity, UpdateActivity.class));
            this.activity.finish();
        }
    }
}
