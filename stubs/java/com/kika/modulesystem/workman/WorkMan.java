// Stand-in for the module system's task runner: steps run on a background thread, the result goes to the chosen thread.
package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public Chain obtain(Class<?> inputType) {
        return new Chain();
    }

    public interface Step {
        Object run(Object input);
    }

    public interface ResultCallback {
        void onResult(Object result);
    }

    public static final class Chain {
        private final List<Step> steps = new ArrayList<>();

        public Chain next(WorkMode mode, Step step) {
            steps.add(step);
            return this;
        }

        public void submit(WorkMode mode, ResultCallback callback) {
            new Thread(() -> {
                Object result = null;
                for (Step step : steps) {
                    result = step.run(result);
                }
                Object done = result;
                if (mode.ui) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(done));
                } else {
                    callback.onResult(done);
                }
            }).start();
        }
    }
}
