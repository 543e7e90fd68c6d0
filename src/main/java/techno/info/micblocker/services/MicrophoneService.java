/*
 * Sticky foreground service that, on each start command, replaces any existing CallStateMonitor
 * with a new one and posts a notification that opens MainActivity. On destroy it unregisters the
 * monitor's phone-state listener, interrupts its worker thread and stops it. The AudioManager is
 * fetched on start into a public static field.
 */
package techno.info.micblocker.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import micblocker.core.phone.call.CallStateMonitor;

import techno.info.micblocker.R;
import techno.info.micblocker.activity.MainActivity;

public class MicrophoneService extends Service {

    /**
     * Static, so it holds the last AudioManager fetched by any start command and stays null until
     * the first one.
     */
    public static AudioManager audioManager;
    public String blockedMessage = "Microphone is Blocked";

    public CallStateMonitor monitor;

    public MicrophoneService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();


    }


    @Override
    public void onDestroy() {
        Log.i("Service", " is destroy");

        try {
            if (monitor != null) {
                // LISTEN_NONE detaches the listener from the telephony manager before the thread
                // is interrupted and the monitor stopped.
                monitor.telephonyManager.listen(monitor.phoneStateListener, PhoneStateListener.LISTEN_NONE);
                monitor.workerThread.interrupt();

                monitor.stop();

            } else {
                Log.e("", " null");
            }

        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("Service", " is start");
        super.onStartCommand(intent, flags, startId);

        try {
            audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
        }
        try {
            // Each start command stops the old monitor before replacing it, so only the newest
            // instance is kept in the field.
            if (monitor != null) {
                monitor.stop();
            }
            monitor = new CallStateMonitor(this);
            monitor.start();
        } catch (Exception e) {
        }
        try {
            // The intent is null when the system recreates a sticky service, so the notification
            // text is then null.
            String input = intent != null ? intent.getStringExtra("inputExtra") : null;


            // Notification channels exist only from API 26; creating one again with the same id
            // keeps the existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel serviceChannel = new NotificationChannel(
                        "ForegroundServiceChannel",
                        "Foreground Service Channel",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                NotificationManager manager = getSystemService(NotificationManager.class);
                manager.createNotificationChannel(serviceChannel);
            }


            Intent notificationIntent = new Intent(this, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, 0);


            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "ForegroundServiceChannel");
            notification.setContentTitle(blockedMessage);
            notification.setSubText("Click to Unblock...");
            notification.setContentText(input);
            notification.setSmallIcon(R.drawable.ic_launcher);
            notification.setContentIntent(pendingIntent);
            // Uses notification id 1; any failure while building or posting it stops the service.
            startForeground(1, notification.build());
        } catch (Exception e) {
            Log.e("Service", "could not start in the foreground", e);
            stopSelf();
        }

        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent.
        return START_STICKY;
    }
}
