/*
 * Only nests a parameter map that keeps keys in insertion order.
 */
package events;

import java.util.LinkedHashMap;

public class Tracker {
    // The event params bag.
    public static class TechParams extends LinkedHashMap<String, String> {
    }
}
