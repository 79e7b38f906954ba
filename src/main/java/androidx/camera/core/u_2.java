package androidx.camera.core;

import com.kika.modulesystem.workman.WorkMan;

import themes.PackageChecker;

public final class u_2 {
    // IO step: reloads the theme registry's lists.
    public static final WorkMan.Step m = input -> {
        PackageChecker.Holder.INSTANCE.reload();
        return null;
    };
}
