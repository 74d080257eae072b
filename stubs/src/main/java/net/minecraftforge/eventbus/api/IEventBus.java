// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;

// calls the static @SubscribeEvent methods of the registered classes whose parameter takes the event
public interface IEventBus {
    static IEventBus create() {
        List<Method> listeners = new ArrayList<>();
        return new IEventBus() {
            public void register(Object target) {
                for (Method method : ((Class<?>) target).getMethods()) if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
            }

            public boolean post(Event event) {
                for (Method listener : listeners) {
                    // Listeners run in registration order and stop once the event is canceled;
                    // EventPriority and receiveCanceled are ignored, unlike Forge.
                    if (event.isCanceled() || !listener.getParameterTypes()[0].isInstance(event)) continue;
                    try {
                        listener.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
                return event.isCanceled();
            }
        };
    }

    void register(Object target);
    boolean post(Event event);
}
