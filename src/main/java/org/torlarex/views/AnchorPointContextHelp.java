/*
 * A view that shows the name and description of the model property carried by the
 * hover-anchor-point event. It subscribes to that topic on the shared event broker in init and
 * unsubscribes in dispose. handleEvent checks the topic and the payload type, then updates the two
 * labels on the UI thread.
 */
package org.torlarex.views;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;
import org.torlarex.events.EventDef;
import org.torlarex.events.EventService;
import org.torlarex.model.IModelProperties;

public class AnchorPointContextHelp extends ViewPart implements EventHandler {

	public static final String ID = "org.torlarex.views.AnchorPointContextHelp";
	private Label lblName;
	private Label lblDesc;
	private Display display;

	@Override
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		IEventBroker eventBroker = EventService.getInstance().getEventBroker();
		eventBroker.subscribe(EventDef.HOVER_ANCHOR_POINT_EVENT,
				this);

	}

	@Override
	public void createPartControl(Composite parent) {
		// The display is kept so handleEvent, which may run off the UI thread, can pass label
		// updates to the UI thread.
		display = parent.getShell().getDisplay();
		parent.setLayout(new GridLayout(1, false));

		lblName = new Label(parent, SWT.NONE);
		lblName.setText("");

		lblDesc = new Label(parent, SWT.NONE);
		lblDesc.setText(" " + "\t\t");
	}

	@Override
	public void setFocus() {

	}

	@Override
	public void dispose() {
		// The closed view takes no more events.
		EventService.getInstance().getEventBroker().unsubscribe(this);
		super.dispose();
	}

	@Override
	public void handleEvent(final Event event) {
		// Only the hover topic is handled; any other topic is dropped.
		if (!event.getTopic().equals(
				EventDef.HOVER_ANCHOR_POINT_EVENT))
			return;

		Object obj = event.getProperty(IEventBroker.DATA);

		// Payloads that are not IModelProperties, null included, are ignored.
		if (!(obj instanceof IModelProperties))
			return;

		final IModelProperties property = (IModelProperties) obj;

		// SWT widgets may be touched only on the UI thread, so the update is queued there and
		// handleEvent returns at once.
		display.asyncExec(new Runnable() {

			@Override
			public void run() {

				lblName.setText(property.getName());
				lblDesc.setText(property.getDesc());
				// Re-laying out the parent lets the labels resize to fit the new text.
				lblName.getParent().layout();

			}
		});
	}

}
