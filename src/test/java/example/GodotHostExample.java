/*
 * Loads plugins from the app manifest the way the class comment describes, then runs a short game
 * script against them under Robolectric. loadPlugins reads every meta-data element of
 * src/main/AndroidManifest.xml and keeps those whose android:name carries the plugin prefix. For
 * each, it builds the class named by android:value through its Godot constructor, adds the
 * plugin's view to the activity and files the plugin by name. run installs a signal listener that
 * prints each signal and forwards every _impression Dictionary to FireBase as an ad_impression
 * event, so the AppLovin calls later in the script feed analytics. The activity, Godot and plugin
 * map are fields so GodotHostExampleTest can call loadPlugins and inspect them.
 */
package example;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import pn.studio.firebase.FireBase;
import ru.miritix.applovin.AppLovin;

/** Does the Godot engine's part for both plugins, then plays a short game script: mvn -B test -Dtest=GodotHostExample */
@RunWith(RobolectricTestRunner.class)
public class GodotHostExample {
    /**
     * Only names starting with this mark plugin entries, and the rest must equal getPluginName;
     * for example, org.godotengine.plugin.v1.FireBase yields FireBase.
     */
    static final String PREFIX = "org.godotengine.plugin.v1.";
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final Godot godot = new Godot(activity);
    /**
     * LinkedHashMap keeps manifest order, which GodotHostExampleTest expects as [FireBase,
     * AppLovin].
     */
    final Map<String, GodotPlugin> plugins = new LinkedHashMap<>();

    /** Creates each plugin that the manifest names, adds its view and takes its signals, as the engine does. */
    void loadPlugins() throws Exception {
        // The path is relative, so the test must run with the module root as its working
        // directory.
        NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("meta-data");
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            // The factory is not namespace-aware by default, so the attribute is looked up by its
            // literal qualified name.
            String name = entry.getAttribute("android:name");
            if (!name.startsWith(PREFIX)) continue;
            name = name.substring(PREFIX.length());
            // The class needs a public constructor taking Godot; otherwise the reflective
            // exception stops loading.
            GodotPlugin plugin = (GodotPlugin) Class.forName(entry.getAttribute("android:value"))
                    .getConstructor(Godot.class).newInstance(godot);
            if (!name.equals(plugin.getPluginName())) {
                throw new IllegalStateException(name + " is named " + plugin.getPluginName());
            }
            // -1 is MATCH_PARENT, so each plugin view fills the content frame in both directions.
            activity.addContentView(plugin.onMainCreate(activity), new LayoutParams(-1, -1));
            List<String> signals = new ArrayList<>();
            plugin.getPluginSignals().forEach(signal -> signals.add(signal.getName()));
            System.out.println("engine loads " + name + " with signals " + signals);
            plugins.put(name, plugin);
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        loadPlugins();
        FireBase fireBase = (FireBase) plugins.get("FireBase");
        AppLovin appLovin = (AppLovin) plugins.get("AppLovin");
        // The listener is set before any init so the init signals are printed too.
        godot.signalListener = (plugin, signal, args) -> {
            System.out.println("game receives " + plugin + "." + signal + Arrays.toString(args));
            // This relies on _impression carrying a Dictionary as its first argument, as
            // AppLovinTest checks.
            if (signal.equals("_impression")) {
                fireBase.send_event("ad_impression", (Dictionary) args[0]);
            }
        };
        fireBase.init();
        Dictionary level = new Dictionary();
        level.put("world", "forest");
        level.put("level", 3);
        level.put("time", 42.5);
        // Per FireBaseTest, only the double 42.5 stays a double; 3 and "forest" reach analytics as
        // strings.
        fireBase.send_event("level_up", level);
        appLovin.init("inter-unit", "reward-unit");
        appLovin.load_inter();
        // A show after a load emits _impression, which the listener above turns into an
        // ad_impression event.
        appLovin.show_inter();
        appLovin.load_reward();
        appLovin.show_reward();
        // A harmless slip: a second show with no new load does nothing.
        appLovin.show_inter();
    }
}
