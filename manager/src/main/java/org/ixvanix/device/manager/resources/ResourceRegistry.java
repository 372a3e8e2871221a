package org.ixvanix.device.manager.resources;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic registry that loads resources by kind on first access and caches
 * them.
 */
public abstract class ResourceRegistry<K extends ResourceKind, T> {

	protected final Map<K, T> resources = new HashMap<K, T>();

	ResourceRegistry() {
	}

	/**
	 * Not synchronized; concurrent callers need outside locking. A null result is stored but
	 * counts as missing, so getInternal runs again.
	 */
	T get(final K kind) {
		T r = resources.get(kind);
		if (r == null) {
			r = getInternal(kind);
			resources.put(kind, r);
		}
		return r;
	}

	abstract T getInternal(K kind);

	abstract void dispose();

}
