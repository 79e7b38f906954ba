// Stand-in for an ad SDK unit: loads when asked, shows nothing, never grants a reward by itself.
package ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import adlistener.RewardAdListener;

public class AdUnit {
    public final String oid;
    public final List<RewardAdListener> listeners = new ArrayList<>();
    public boolean loaded;

    public AdUnit(String oid) {
        this.oid = oid;
    }

    public void load() {
        loaded = true;
        for (RewardAdListener listener : new ArrayList<>(listeners)) {
            listener.onLoaded(oid);
        }
    }

    public boolean isLoaded(Object extra) {
        return loaded;
    }

    public boolean isReady(Object extra) {
        return loaded;
    }

    public boolean isLoading(Object extra) {
        return false;
    }

    public void show(Activity activity) {
    }

    public void addListener(RewardAdListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RewardAdListener listener) {
        listeners.remove(listener);
    }
}
