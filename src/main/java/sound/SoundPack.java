/*
 * Pairs a sound file with a volume, which stays 0 until setVolume is called.
 */
package sound;

import java.io.File;

public class SoundPack {
    public final File file;
    public float volume;

    public SoundPack(File file) {
        this.file = file;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
