// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;

public class IEventBus {

    private final List<Object> targets = new ArrayList<>(); // objects, or classes for static methods

    public void register(Object target) { targets.add(target); }

    /**
     * Calls each matching handler in registration order, with none of Forge's priorities or
     * cancelling.
     */
    public void post(Object event) {
        for (Object target : targets) {
            for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class) || !method.getParameterTypes()[0].isInstance(event)
                        || Modifier.isStatic(method.getModifiers()) != target instanceof Class) continue;
                try {
                    method.invoke(target, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
