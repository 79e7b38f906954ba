/*
 * Builds a SoundPack from a path, checking only that the file exists when it is loaded.
 */
package sound;

import java.io.File;

public final class SoundPackLoader {
    // A sound pack is a file path; null when the file is missing.
    public static SoundPack load(String sound) {
        File file = new File(sound);
        return file.exists() ? new SoundPack(file) : null;
    }
}
