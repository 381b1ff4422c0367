/*
 * Calls a named public no-argument method on any object by reflection, turning reflection failures
 * into IllegalStateException.
 */
package com.galvoTix.util;

import java.lang.reflect.Method;

public class ActionDispatcher {
	private final Object target;

	private ActionDispatcher(Object target) {
		this.target = target;
	}

	public static ActionDispatcher wrap(Object target) {
		return new ActionDispatcher(target);
	}

	public void call(String name) {
		try {
			Method method = target.getClass().getMethod(name);
			// Needed when the target's class is not public, as with an anonymous listener.
			method.setAccessible(true);
			method.invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
