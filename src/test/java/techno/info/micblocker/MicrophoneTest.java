/*
 * Robolectric tests for blocking the microphone: the main screen's switch, the permission request,
 * the foreground MicrophoneService with its call-state monitor, and the boot broadcast. The switch
 * tests build MainActivity and read the status label after each click. The service tests drive
 * MicrophoneService through a ServiceController and watch AudioManager's mute state together with
 * the monitor's worker thread. The tests expect that thread to be alive while the microphone is
 * muted, to end during calls and on destroy, and to be replaced when the phone goes idle or the
 * service is restarted.
 */
package techno.info.micblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import techno.info.micblocker.activity.MainActivity;
import techno.info.micblocker.services.MicrophoneService;

@RunWith(RobolectricTestRunner.class)
public class MicrophoneTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return main;
    }

    private String clickSwitch(MainActivity main) {
        // The click is followed by five seconds of looper time so delayed work settles before the
        // label is read.
        main.findViewById(R.id.switch1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return ((TextView) main.findViewById(R.id.textView2)).getText().toString();
    }

    /** The service intents, less the billing bind, which Robolectric also counts as started. */
    static Intent next(Intent intent) {
        // Recursively skips intents that have no component and returns the first one that has a
        // component, or null once the queue is empty.
        return intent == null || intent.getComponent() != null ? intent : next(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void switchBlocksAndReleases() {
        // Granting RECORD_AUDIO up front lets the first click block at once instead of requesting
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = openMain();
        assertEquals("Microphone is on", ((TextView) main.findViewById(R.id.textView2)).getText().toString());

        assertEquals(R.drawable.open, shadowOf(main.findViewById(R.id.switch1).getBackground()).getCreatedFromResId());
        assertEquals("Microphone is off", clickSwitch(main));
        assertEquals(R.drawable.close, shadowOf(main.findViewById(R.id.switch1).getBackground()).getCreatedFromResId());
        // next skips the billing bind so the first real started service is compared. The status
        // flag in the microphone preferences must then be true.
        assertEquals(MicrophoneService.class.getName(), next(shadowOf(app).getNextStartedService()).getComponent().getClassName());
        assertTrue(app.getSharedPreferences("microphone", Context.MODE_PRIVATE).getBoolean("status", false));

        assertEquals("Microphone is on", clickSwitch(main));
        assertEquals(MicrophoneService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void missingPermissionIsAskedThenGrantToggles() {
        // Without the permission, the click leaves the label on and requests RECORD_AUDIO. Feeding
        // a granted result for request code 1 is then expected to turn blocking on.
        MainActivity main = openMain();
        assertEquals("Microphone is on", clickSwitch(main));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        main.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Microphone is off", ((TextView) main.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void serviceBlocksMicrophoneExceptDuringCalls() throws Exception {
        // startCommand(0, 1) passes no flags and start id 1, running onStartCommand after create
        // as the system would.
        ServiceController<MicrophoneService> controller = Robolectric.buildService(MicrophoneService.class, new Intent()).create().startCommand(0, 1);
        MicrophoneService service = controller.get();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Microphone is Blocked", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(audio.isMicrophoneMute());
        // The thread reference is kept so the test can join it after the call state changes.
        Thread worker = service.monitor.workerThread;
        assertTrue(worker.isAlive());

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // An off-hook call must unmute and end the worker. The two-second join limit keeps the
        // test from hanging if the thread never stops.
        worker.join(2000);
        assertFalse(audio.isMicrophoneMute());
        assertFalse(worker.isAlive());

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(audio.isMicrophoneMute());
        // Returning to idle mutes again on a new worker thread, so the field is read again instead
        // of reusing the ended reference.
        worker = service.monitor.workerThread;
        assertTrue(worker.isAlive());

        // Destroying the service must unmute and stop the current worker.
        controller.destroy();
        worker.join(2000);
        assertFalse(audio.isMicrophoneMute());
        assertFalse(worker.isAlive());
    }

    @Test
    public void restartsReplaceTheMonitorAndStayInForeground() throws Exception {
        ServiceController<MicrophoneService> controller = Robolectric.buildService(MicrophoneService.class, new Intent()).create().startCommand(0, 1);
        // A second start command must end the first worker and run a new one, so a repeated start
        // does not leave the old worker running.
        Thread first = controller.get().monitor.workerThread;
        controller.startCommand(0, 2);
        first.join(2000);
        assertFalse(first.isAlive());
        assertTrue(controller.get().monitor.workerThread.isAlive());
        controller.destroy();

        ServiceController<MicrophoneService> sticky = Robolectric.buildService(MicrophoneService.class).create();
        // A null intent, as the system passes when restarting a sticky service, must still put the
        // service in the foreground.
        sticky.get().onStartCommand(null, 0, 1);
        assertNotNull(shadowOf(sticky.get()).getLastForegroundNotification());
        sticky.destroy();
    }

    @Test
    public void ringingReleasesToo() {
        ServiceController<MicrophoneService> controller = Robolectric.buildService(MicrophoneService.class, new Intent()).create().startCommand(0, 1);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Ringing counts as a call too, and the microphone is expected to be unmuted as soon as
        // the state is set, without any join.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(audio.isMicrophoneMute());
        controller.destroy();
    }

    @Test
    public void bootRestartsBlockWhileOn() {
        // With status true, the boot broadcast must start MicrophoneService and clear the banner
        // click flag. With status false, it must start nothing.
        app.getSharedPreferences("banner", Context.MODE_PRIVATE).edit().putBoolean("click", true).commit();
        app.getSharedPreferences("microphone", Context.MODE_PRIVATE).edit().putBoolean("status", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MicrophoneService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(app.getSharedPreferences("banner", Context.MODE_PRIVATE).getBoolean("click", true));

        app.getSharedPreferences("microphone", Context.MODE_PRIVATE).edit().putBoolean("status", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The first check already consumed the earlier started service, so null here means the
        // second boot started nothing.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
