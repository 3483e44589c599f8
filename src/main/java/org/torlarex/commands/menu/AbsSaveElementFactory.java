/*
 * Element factory and adaptable whose two methods both return null, so it restores no element from
 * a memento and offers no adapter.
 */
package org.torlarex.commands.menu;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.IElementFactory;
import org.eclipse.ui.IMemento;

public class AbsSaveElementFactory implements IAdaptable, IElementFactory {

	@Override
	public IAdaptable createElement(IMemento memento) {
		return null;
	}

	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

}
