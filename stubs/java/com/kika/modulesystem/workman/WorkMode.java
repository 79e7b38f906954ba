// Stand-in for the module system's thread modes.
package com.kika.modulesystem.workman;

public final class WorkMode {
    private static final WorkMode IO = new WorkMode(false);
    private static final WorkMode UI = new WorkMode(true);
    final boolean ui;

    private WorkMode(boolean ui) {
        this.ui = ui;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return UI;
    }
}
