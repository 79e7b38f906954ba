// Stand-in for the ad SDK's listener: callbacks of an ad unit.
package adlistener;

public class RewardAdListener {
    public void onLoaded(String oid) {
    }

    public void onRewarded(String oid) {
    }
}
