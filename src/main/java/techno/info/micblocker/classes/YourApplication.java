/*
 * Sets up multidex support when the base context attaches and initializes the Audience Network ads
 * SDK when the process is created.
 */
package techno.info.micblocker.classes;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;

public class YourApplication extends Application {

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super so the base context exists before MultiDex installs.
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
