// Stand-in for the Godot engine's Dictionary, as a plugin receives and sends it.
package org.godotengine.godot;

import java.util.HashMap;

public class Dictionary extends HashMap<String, Object> {
    public Object[] get_keys() {
        return keySet().toArray();
    }
}
