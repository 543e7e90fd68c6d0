/*
 * Resets the "click" flag in the private "banner" preferences file to false on any broadcast it
 * receives; the intent's action and extras are ignored.
 */
package techno.info.micblocker.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BannerBroadcastReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences.Editor editor = context.getSharedPreferences("banner", Context.MODE_PRIVATE).edit();
        editor.putBoolean("click", false);
        editor.apply();

    }
}
