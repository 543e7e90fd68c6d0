// Stand-in for AndroidX's ActivityCompat (b.i.d.a, obfuscated name kept): hands on to androidx.core.
package b.i.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a_2 {
    public static void f(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean i(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
