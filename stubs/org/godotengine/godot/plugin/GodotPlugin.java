// Stand-in for the Godot engine's plugin base class: checks each signal against the declared ones and hands it to Godot.
package org.godotengine.godot.plugin;

import android.app.Activity;
import android.view.View;

import java.util.Collections;
import java.util.Set;

import org.godotengine.godot.Godot;

public abstract class GodotPlugin {
    private final Godot godot;

    public GodotPlugin(Godot godot) {
        this.godot = godot;
    }

    protected Activity getActivity() {
        return godot.getActivity();
    }

    public View onMainCreate(Activity activity) {
        return null;
    }

    public Set<SignalInfo> getPluginSignals() {
        return Collections.emptySet();
    }

    public abstract String getPluginName();

    protected void emitSignal(String signalName, Object... signalArgs) {
        for (SignalInfo signal : getPluginSignals()) {
            if (signal.getName().equals(signalName)) {
                Class<?>[] types = signal.getParamTypes();
                boolean matches = types.length == signalArgs.length;
                for (int i = 0; matches && i < types.length; i++) {
                    matches = types[i].isInstance(signalArgs[i]);
                }
                if (!matches) {
                    throw new IllegalArgumentException("Wrong arguments for signal " + signalName);
                }
                // The signal reaches Godot at once on the calling thread in this stub, unlike the
                // Godot engine, which hands it to its render thread.
                godot.emitSignal(getPluginName(), signalName, signalArgs);
                return;
            }
        }
        throw new IllegalArgumentException("Undeclared signal " + signalName);
    }
}
