// Stand-in for AndroidX's notification builder (b.i.d.g, obfuscated name kept): its fields are
// handed on to androidx.core's NotificationCompat.Builder.
package b.i.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class g {
    public final Context context;
    public final String channelId;
    public CharSequence d;
    public CharSequence e;
    public CharSequence j;
    public PendingIntent f;
    public final Notification t = new Notification();

    public g(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    public Notification a() {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(d)
                .setContentText(e)
                .setSubText(j)
                .setContentIntent(f)
                .setSmallIcon(t.icon)
                .build();
    }
}
