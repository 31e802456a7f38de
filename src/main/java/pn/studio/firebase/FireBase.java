/*
 * Bridges a Godot game to Firebase Analytics. The game calls init, which gets the
 * FirebaseAnalytics instance for the activity and emits the init signal. It then calls send_event
 * to log named events. send_event turns a Godot Dictionary into an Android Bundle before logging.
 * Both calls share the fire field, so init must run before any send_event.
 */
package pn.studio.firebase;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Set;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.SignalInfo;
import org.godotengine.godot.plugin.UsedByGodot;

public class FireBase extends GodotPlugin {

    private FirebaseAnalytics fire;
    public FireBase(Godot godot) {
        super(godot);
    }

    @Override
    public View onMainCreate(Activity activity) {
        return new FrameLayout(activity);
    }

    @Override
    public Set<SignalInfo> getPluginSignals() {
        Set<SignalInfo> signals = new HashSet<>();

        signals.add(new SignalInfo("init"));

        return signals;
    }

    @UsedByGodot
    public void init(){
        fire = FirebaseAnalytics.getInstance(getActivity());

        Log.w("godot","FireBase: Inited-V-5");
        emitSignal("init");
    }

    @UsedByGodot
    public void send_event(String name, Dictionary dict){
        Log.w("godot","FireBase: Send Event -> " + name);
        // A null dictionary logs the event with no parameters at all.
        if(dict == null) {
            fire.logEvent(name, null);
        }
        else{
            Bundle params = new Bundle();
            Object[] keys = dict.get_keys();
            for(Object key : keys){
                // Only Double values stay numeric. For example, {"score": 2.5} becomes
                // putDouble("score", 2.5), while an Integer 3 is stored as the string "3" through
                // the else branch.
                if(dict.get(key) instanceof Double){
                    Log.w("godot","FireBase: Double -> " + key.toString());
                    params.putDouble(key.toString(), Double.parseDouble(dict.get(key).toString()));
                }
                else {
                    Log.w("godot","FireBase: String -> " + key.toString());
                    params.putString(key.toString(), dict.get(key).toString());
                }
            }
            fire.logEvent(name, params);
        }
    }


    @Override
    public String getPluginName() {
        return "FireBase";
    }
}
