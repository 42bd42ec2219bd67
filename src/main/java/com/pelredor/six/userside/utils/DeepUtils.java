/*
 * Plays a 150 ms tone only when the ringer mode is normal or no AudioManager is available. When
 * asked, it also vibrates for VIBRATE_DURATION.
 */
package com.pelredor.six.userside.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

/**
 * The beep (and short vibration) after a successful scan.
 */
public class DeepUtils {

    private static final long VIBRATE_DURATION = 200L;

    public static void playBeep(Context context, boolean vibrate) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes skip the tone but not the vibration.
        if (audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // A new generator is made for each beep, on the music stream at full volume.
            ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            // released once the 150 ms beep has played
            new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Needs the vibrate permission, and this vibrate(long) overload is deprecated on
                // newer API levels.
                vibrator.vibrate(VIBRATE_DURATION);
            }
        }
    }
}
