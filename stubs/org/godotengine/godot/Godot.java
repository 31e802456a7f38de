// Stand-in for the Godot engine (the host, not rebuilt): holds the Activity and receives the plugins' signals.
package org.godotengine.godot;

import android.app.Activity;

public class Godot {
    public interface SignalListener {
        void onSignal(String pluginName, String signalName, Object[] signalArgs);
    }

    private final Activity activity;
    /**
     * Stub-only hook; real signals go to the engine.
     */
    public SignalListener signalListener;

    public Godot(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void emitSignal(String pluginName, String signalName, Object[] signalArgs) {
        if (signalListener != null) {
            signalListener.onSignal(pluginName, signalName, signalArgs);
        }
    }
}
