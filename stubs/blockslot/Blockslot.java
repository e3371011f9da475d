// Stand-in for the blockslot library (calls between modules by name), which no registry serves:
// a registry of named calls. A module registers a call, or lists it in blockslot/calls.properties
// (name=class#static method, called reflectively); invoking a name nobody registered fails.
package blockslot;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.function.Function;

public class Blockslot {

    public static final Map<String, Function<Object[], Object>> CALLS = new HashMap<>();

    public static void register(String name, Function<Object[], Object> call) {
        CALLS.put(name, call);
    }

    public static Object invokeS(String name, Object... args) {
        Function<Object[], Object> call = CALLS.computeIfAbsent(name, Blockslot::listed);
        if (call == null) {
            throw new IllegalStateException("no call registered as " + name);
        }
        return call.apply(args);
    }

    /** The call that calls.properties lists under the name, or null. */
    public static Function<Object[], Object> listed(String name) {
        Properties table = new Properties();
        try (InputStream in = Blockslot.class.getResourceAsStream("calls.properties")) {
            table.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (!table.containsKey(name)) {
            return null;
        }
        String[] target = table.getProperty(name).split("#");
        return args -> {
            try {
                for (Method method : Class.forName(target[0]).getMethods()) {
                    if (method.getName().equals(target[1])) {
                        return method.invoke(null, args);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("no method " + target[1] + " in " + target[0]);
        };
    }
}
