// Stand-in for the consent SDK's consent form (c.e.a.c, obfuscated name kept): a plain dialog with
// two choices; the choice is stored on this device and handed to the listener.
package c.e.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * A local two-button dialog stands in for the SDK's web form; f saves the choice where g reads it,
 * tells the listener, and reports an error without a running Activity.
 */
public class c_2 {
    public static class e {
        public final Context a;
        public d_2 b;

        public e(Context context) {
            this.a = context;
        }
    }

    public final e builder;
    public int d;

    public c_2(e builder, byte unused) {
        this.builder = builder;
    }

    public static void c(b_2 loader) {
        new Handler(Looper.getMainLooper()).post(loader);
    }

    public void f() {
        if (!(builder.a instanceof Activity) || ((Activity) builder.a).isFinishing()) {
            builder.b.d(new c.e.a.k.a_2("The consent form needs a running activity"));
            return;
        }
        DialogInterface.OnClickListener choice = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                a_2.c_2 status = which == DialogInterface.BUTTON_POSITIVE
                        ? a_2.c_2.PERSONALIZED : a_2.c_2.NON_PERSONALIZED;
                g.prefs(builder.a).edit().putString("consent_status", status.name()).commit();
                builder.b.c(new a_2(status));
            }
        };
        new AlertDialog.Builder(builder.a)
                .setTitle("Your data and ads")
                .setMessage("May the ads in this app be personalised for you?")
                .setPositiveButton("Personalised ads", choice)
                .setNegativeButton("Non-personalised ads", choice)
                .setCancelable(false)
                .show();
        builder.b.a();
    }
}
