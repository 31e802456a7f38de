/*
 * Checks that loadPlugins turns each prefixed manifest entry into a plugin keyed by its name in
 * manifest order, that each declares at least one signal, and that the content frame ends up with
 * two child views, one per plugin.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.godotengine.godot.plugin.GodotPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GodotHostExampleTest {
    @Test
    public void everyManifestEntryBecomesAPluginWithItsViewAndSignals() throws Exception {
        GodotHostExample host = new GodotHostExample();
        host.loadPlugins();
        assertEquals("[FireBase, AppLovin]", host.plugins.keySet().toString());
        for (GodotPlugin plugin : host.plugins.values()) {
            assertFalse(plugin.getPluginSignals().isEmpty());
        }
        assertEquals(2, ((android.view.ViewGroup) host.activity.findViewById(android.R.id.content)).getChildCount());
    }
}
