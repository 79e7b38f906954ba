package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

// App event helper: posts an app event (46 = theme installed, 23 = tryout closed) on the bus.
public final class e {
    public static void i(int id, Object data, EventBus bus) {
        bus.post(new AppEvent(id, data));
    }

    public static final class AppEvent {
        public final int id;
        public final Object data;

        public AppEvent(int id, Object data) {
            this.id = id;
            this.data = data;
        }
    }
}
