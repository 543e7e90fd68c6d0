/*
 * On every broadcast it resets the "click" flags in both the "Interstitial" and "banner"
 * preference files. Then, only for the boot-completed action, it restarts MicrophoneService if the
 * "microphone" preferences mark it as running.
 */
package techno.info.micblocker.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import techno.info.micblocker.services.MicrophoneService;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // These resets run for every action, not just boot.
        SharedPreferences.Editor editor = context.getSharedPreferences("Interstitial", Context.MODE_PRIVATE).edit();
        editor.putBoolean("click", false);
        editor.apply();

        SharedPreferences.Editor editorBanner = context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit();
        editorBanner.putBoolean("click", false);
        editorBanner.apply();


        String intentAction = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(intentAction)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("microphone", Context.MODE_PRIVATE);
            // A missing "status" key defaults to false, so the service stays stopped unless true
            // was stored.
            boolean isRunning = sharedPreferences.getBoolean("status", false);

            Log.d("startuptest", "StartUpBootReceiver BOOT_COMPLETED   " + isRunning);

            if (isRunning) {
                Intent startIntent = new Intent(context, MicrophoneService.class);
                // From API 26 a background start must use startForegroundService, and the service
                // must then call startForeground promptly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent);
                } else {
                    context.startService(startIntent);
                }
            }
        }
    }
}
