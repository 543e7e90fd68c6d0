// Stand-in for an obfuscated SDK logger c.h.c.k2.e (not served here): logs through android.util.Log.
package c.h.c.k2;

import android.util.Log;

public class e {
    public static void s(String tag, String msg) {
        Log.d(tag, msg);
    }
}
