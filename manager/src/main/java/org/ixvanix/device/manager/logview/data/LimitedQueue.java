/*
 * A LinkedList whose add and addAll trim from the head after each insertion, so at most limit
 * elements stay and the newest ones are kept.
 */
package org.ixvanix.device.manager.logview.data;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A queue that drops its oldest elements past its limit.
 */
public class LimitedQueue<E> extends LinkedList<E> {
	private static final long serialVersionUID = 1L;
	private final int limit;

	public LimitedQueue(int limit) {
		this.limit = limit;
	}

	@Override
	public boolean add(E element) {
		super.add(element);
		// For example, with limit 3 and a, b, c held, adding d leaves b, c, d.
		while (size() > limit) {
			removeFirst();
		}
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends E> elements) {
		for (E element : elements) {
			add(element);
		}
		return !elements.isEmpty();
	}
}
