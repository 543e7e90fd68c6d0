/*
 * Drives the blocking from a telephony call-state listener: IDLE calls block(), any other state
 * calls release(). Both are synchronized on the monitor and check recorder first, so repeated
 * callbacks never open a second recording or release twice. start() blocks before it starts
 * listening, and stop() stops listening before it releases.
 */
package micblocker.core.phone.call;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import techno.info.micblocker.services.MicrophoneService;

/**
 * Blocks the microphone while no call is active: mutes it and holds it with a recording that the
 * worker thread keeps reading. A ringing or answered call releases it; back to idle blocks again.
 */
public class CallStateMonitor {
    private static final int SAMPLE_RATE = 8000;

    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;
    public Thread workerThread;

    private final MicrophoneService service;
    private AudioRecord recorder;

    public CallStateMonitor(MicrophoneService service) {
        this.service = service;
    }

    public void start() {
        telephonyManager = (TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    block();
                } else {
                    release();
                }
            }
        };
        block();
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void stop() {
        // Unregistering first means no further call-state change re-blocks the microphone after
        // this release.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        release();
    }

    private synchronized void block() {
        if (recorder != null) {
            return;
        }
        // getMinBufferSize returns a negative error code when it fails; max keeps the size
        // positive, e.g. -2 becomes 1024.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1024);
        // The local record is captured by the worker, so the loop keeps using this instance even
        // after release() nulls the field.
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        record.startRecording();
        recorder = record;
        MicrophoneService.audioManager.setMicrophoneMute(true);
        final byte[] buffer = new byte[bufferSize];
        workerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends on interrupt, when recording stops, or when read returns a
                // negative error code; the data read is discarded.
                while (!Thread.currentThread().isInterrupted()
                        && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING
                        && record.read(buffer, 0, buffer.length) >= 0) {
                }
            }
        });
        workerThread.start();
        Log.i("CallStateMonitor", "microphone blocked");
    }

    private synchronized void release() {
        if (recorder == null) {
            return;
        }
        // Interrupting and then stopping the recorder makes both the interrupt check and the
        // recording-state check end the loop.
        workerThread.interrupt();
        recorder.stop();
        recorder.release();
        recorder = null;
        MicrophoneService.audioManager.setMicrophoneMute(false);
        Log.i("CallStateMonitor", "microphone released");
    }
}
