/*
 * Caches one instance per Class in a static map under a class-wide lock, so concurrent first calls
 * create it once; a failed newInstance stores nothing and throws IllegalStateException, so the
 * next call tries again.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance per class, made with its no-arg constructor on first use.
 */
public class InstanceFactory {
    private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    public static synchronized <T> T getInstance(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}
