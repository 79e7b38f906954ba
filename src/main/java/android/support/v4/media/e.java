package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import events.EventMessage;

// Posts an app event on the bus.
public final class e {
    public static void i(int id, Object data, EventBus bus) {
        bus.post(new EventMessage(id, data));
    }
}
