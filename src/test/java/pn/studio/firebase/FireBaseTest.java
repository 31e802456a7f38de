/*
 * Drives the FireBase plugin directly and reads back what it logged from the FirebaseAnalytics
 * stub's events list. Each test builds its own Activity, Godot and plugin, but getInstance returns
 * one static analytics object, so older events may remain in the list. One test checks that init
 * reaches the Godot listener as FireBase.init; the other checks how send_event turns a Dictionary
 * into a Bundle.
 */
package pn.studio.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.godotengine.godot.Dictionary;
import org.godotengine.godot.Godot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FireBaseTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Godot godot = new Godot(activity);
    private final FireBase fireBase = new FireBase(godot);
    private final List<String> signals = new ArrayList<>();

    /**
     * Reads only the newest entry, since earlier sends may still be in the shared list; an empty
     * list makes get throw, so call it only after a send.
     */
    private Pair<String, Bundle> lastEvent() {
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
        return events.get(events.size() - 1);
    }

    @Test
    public void initEmitsInit() {
        godot.signalListener = (plugin, signal, args) -> signals.add(plugin + "." + signal);
        fireBase.init();
        assertEquals(List.of("FireBase.init"), signals);
    }

    @Test
    public void sendEventSendsDoublesAsDoublesAndOtherValuesAsStrings() {
        fireBase.init();
        Dictionary dict = new Dictionary();
        dict.put("score", 2.5);
        dict.put("level", 3);
        dict.put("won", true);
        dict.put("mode", "hard");
        // Traced: 2.5 stays a double, 3 becomes "3", true becomes "true" and "hard" stays a
        // string, giving four params for four keys.
        fireBase.send_event("level_end", dict);

        Bundle params = lastEvent().second;
        assertEquals("level_end", lastEvent().first);
        assertEquals(4, params.size());
        assertEquals(2.5, params.getDouble("score", 0), 0);
        assertEquals("3", params.getString("level"));
        assertEquals("true", params.getString("won"));
        assertEquals("hard", params.getString("mode"));

        // A null Dictionary yields a null Bundle, not an empty one.
        fireBase.send_event("app_open", null);
        assertEquals("app_open", lastEvent().first);
        assertNull(lastEvent().second);
    }
}
