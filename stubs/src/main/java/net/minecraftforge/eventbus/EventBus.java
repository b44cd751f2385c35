// Stand-in for Forge 47: net.minecraftforge.eventbus.EventBus, a working event bus (priorities, cancel, generic filter).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Class<?> eventType, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> handler, Object owner, long order) {
		boolean accepts(Event event) {
			if (!eventType.isInstance(event))
				return false;
			return generic == null || (event instanceof GenericEvent<?> g && generic.equals(g.getGenericType()));
		}
	}

	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Class<?>, List<Listener>> cache = new ConcurrentHashMap<>();
	private long counter;

	@Override
	public synchronized void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		// Private and package-private listener methods are found here through getDeclaredMethods
		// and setAccessible, while Forge looks only at public methods. Registering the same target
		// twice here adds its listeners twice, so each handler runs twice per post, where Forge
		// ignores the repeat.
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
				if (sub == null || m.isBridge() || Modifier.isStatic(m.getModifiers()) != isClass)
					continue;
				if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
					throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event argument");
				m.setAccessible(true);
				Object receiver = isClass ? null : target;
				Consumer<Event> handler = event -> invoke(m, receiver, event);
				add(new Listener(m.getParameterTypes()[0], genericOf(m), sub.priority(), sub.receiveCanceled(), handler, target, counter++));
			}
		}
	}

	private static Type genericOf(Method m) {
		if (!GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0]))
			return null;
		if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p) {
			Type arg = p.getActualTypeArguments()[0];
			if (arg instanceof ParameterizedType pa)
				arg = pa.getRawType();
			return arg instanceof Class<?> ? arg : null;
		}
		return null;
	}

	private static void invoke(Method m, Object receiver, Event event) {
		try {
			m.invoke(receiver, event);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException r)
				throw r;
			if (cause instanceof Error err)
				throw err;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private synchronized void add(Listener listener) {
		listeners.add(listener);
		cache.clear();
	}

	@Override
	public synchronized void unregister(Object target) {
		if (listeners.removeIf(l -> l.owner() == target))
			cache.clear();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(eventType, null, priority, receiveCanceled, e -> consumer.accept((T) e), consumer, counter++));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClass, EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
		add(new Listener(eventType, genericClass, priority, receiveCanceled, e -> consumer.accept((T) e), consumer, counter++));
	}

	private List<Listener> listenersFor(Class<?> eventClass) {
		List<Listener> list = cache.get(eventClass);
		if (list == null) {
			synchronized (this) {
				list = new ArrayList<>();
				for (Listener l : listeners)
					if (l.eventType().isAssignableFrom(eventClass))
						list.add(l);
				list.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
				list = List.copyOf(list);
				cache.put(eventClass, list);
			}
		}
		return list;
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listenersFor(event.getClass())) {
			if (!l.accepts(event))
				continue;
			if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled())
				continue;
			l.handler().accept(event);
		}
		return event.isCancelable() && event.isCanceled();
	}
}
