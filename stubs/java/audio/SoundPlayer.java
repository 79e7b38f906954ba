// Stand-in for the keyboard engine's key-click sound player: keeps the current sound pack.
package audio;

public final class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();
    public Object soundPack;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void setSoundPack(Object soundPack) {
        this.soundPack = soundPack;
    }
}
