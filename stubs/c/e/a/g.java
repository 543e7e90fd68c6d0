// Stand-in for the consent SDK's consent information (c.e.a.g, obfuscated name kept): the consent
// is the one stored on this device by the form (c_2), and no server is asked.
package c.e.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class g {
    public a_2 e;
    public a_2.b_2 c_4;

    public static g b(Context context) {
        g info = new g();
        String stored = prefs(context).getString("consent_status", null);
        info.e = stored == null ? null : new a_2(a_2.c_2.valueOf(stored));
        info.c_4 = stored == null ? a_2.b_2.TRUE : a_2.b_2.FALSE;
        return info;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public void a(final e listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(e != null ? e : new a_2(a_2.c_2.UNKNOWN));
            }
        });
    }
}
