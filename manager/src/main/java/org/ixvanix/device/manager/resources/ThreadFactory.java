package org.ixvanix.device.manager.resources;

import java.util.concurrent.Executors;

/**
 * A factory that creates and configures daemon or user threads.
 * <p>
 * Implementation note: Create a parameterised instance of this class and hold
 * it in an appropriate way.
 */
public final class ThreadFactory implements java.util.concurrent.ThreadFactory {

	/**
	 * The constructor is private, so these two shared factories are the only instances.
	 */
	static final ThreadFactory threadFactory = new ThreadFactory(false,
			"DefaultThread");
	static final ThreadFactory daemonThreadFactory = new ThreadFactory(true,
			"DefaultDaemonThread");

	public static ThreadFactory getThreadFactory() {
		return threadFactory;
	}

	public static ThreadFactory getDaemonThreadFactory() {
		return daemonThreadFactory;
	}

	/**
	 * The given name replaces the default thread name.
	 */
	public static Thread getNewThread(final Runnable r, final String name) {
		Thread t = threadFactory.newThread(r);
		t.setName(name);
		return t;
	}

	public static Thread getNewDaemonThread(final Runnable r,
			final String name) {
		Thread t = daemonThreadFactory.newThread(r);
		t.setName(name);
		return t;
	}

	final boolean isDaemon;

	final String name;

	/**
	 * Creates a parametrised Threads factory.
	 *
	 * @param isDaemon true creates daemon Threads
	 * @param name the name of this factory
	 */
	private ThreadFactory(final boolean isDaemon,
			final String name) {
		super();
		this.isDaemon = isDaemon;
		this.name = name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Thread newThread(final Runnable r) {
		// The default factory supplies the thread group, normal priority and the "pool-N-thread-M"
		// name; only the daemon flag is changed here.
		final Thread t = Executors.defaultThreadFactory().newThread(r);
		t.setDaemon(isDaemon);
		return t;
	}

}
