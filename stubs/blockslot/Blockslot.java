// Stand-in for the blockslot library (calls between modules by name), which no registry serves:
// a registry of named calls. A module registers a call; invoking a name nobody registered fails.
package blockslot;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class Blockslot {

    public static final Map<String, Function<Object[], Object>> CALLS = new HashMap<>();

    public static void register(String name, Function<Object[], Object> call) {
        CALLS.put(name, call);
    }

    public static Object invokeS(String name, Object... args) {
        Function<Object[], Object> call = CALLS.get(name);
        if (call == null) {
            throw new IllegalStateException("no call registered as " + name);
        }
        return call.apply(args);
    }
}
