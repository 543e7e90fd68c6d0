/*
 * Handles clicks that toggle the microphone in MainActivity, gated by the RECORD_AUDIO runtime
 * permission. On API 23 and above, a click without the permission only asks for it, and a click
 * with it calls toggleMicrophone. Below API 23 the click toggles at once, since runtime
 * permissions do not apply there.
 */
package app.startup.handlers;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import techno.info.micblocker.activity.MainActivity;

public class RecordAudioClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public RecordAudioClickListener(MainActivity activity) {
        this.activity= activity;
    }

    @Override
	public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When the permission is missing, this click only requests it, and a later click toggles.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                // Both branches send the same request with request code 1; this branch only shows
                // a long toast first, for the case where the user has denied the permission
                // before.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
                    Toast.makeText(activity, "Please grant permissions to use app", Toast.LENGTH_LONG).show();
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 1);
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 1);
                }
            } else if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                try {
					activity.toggleMicrophone();
                } catch (Exception unused) {
                }
            }
        } else {
            try {
				activity.toggleMicrophone();
            } catch (Exception unused) {
            }
        }
    }
}
