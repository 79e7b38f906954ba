/*
 * A process-wide set of package names. It is wrapped in a synchronized set so add, remove and
 * contains can be called from different threads.
 */
package tracking;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Packages whose download is running.
public final class PendingDownloads {
    private static final PendingDownloads INSTANCE = new PendingDownloads();
    private final Set<String> packages = Collections.synchronizedSet(new HashSet<>());

    public static PendingDownloads getInstance() {
        return INSTANCE;
    }

    public void add(String pkg) {
        // Adding the same name twice keeps one entry, so a single remove clears it.
        packages.add(pkg);
    }

    public void remove(String pkg) {
        packages.remove(pkg);
    }

    public boolean contains(String pkg) {
        return packages.contains(pkg);
    }
}
