/*
 * Lazily built singleton that fetches the e4 event broker from the service context of the
 * plug-in's bundle. AbsFigure posts its anchor hover events through it.
 */
package org.torlarex.events;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.log.Logger;
import org.osgi.framework.BundleContext;
import org.torlarex.WowProjectActivator;

public class EventService {

	private static EventService instance;
	private IEventBroker eventBroker;

	private EventService() {

		BundleContext bundle = WowProjectActivator.getBundleContext();
		IEclipseContext context = EclipseContextFactory
				.getServiceContext(bundle);
		context.set(Logger.class, null);
		this.eventBroker = context.get(IEventBroker.class);
	}

	/**
	 * Built on the first call, so the activator's bundle context must be available by then.
	 */
	public static EventService getInstance() {

		if (instance == null) {
			instance = new EventService();
		}

		return instance;

	}

	public IEventBroker getEventBroker() {
		return this.eventBroker;
	}

}
