/*
 * Immutable pair of a code and a payload; data is untyped, so receivers cast it according to the
 * code.
 */
package events;

// EventBus event: code 17 = commit data (a String) to the editor, 23 = tryout closed, 46 = theme installed.
public final class EventMessage {
    public final int code;
    public final Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
