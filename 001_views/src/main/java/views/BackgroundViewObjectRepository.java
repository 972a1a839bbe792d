package views;

import imap.LinkFactory;

import java.util.Hashtable;

public final class BackgroundViewObjectRepository {
	
	private Hashtable table = new Hashtable();

	public BackgroundViewObjectRepository() {

	}

	/**
	 * Add a background view to the repository and register it under its name
	 */
	public void addToBackground(BackgroundView view) {
		Object o = table.get(view.getName());

		if (o == null) {
			table.put(view.getName(), view);
			view.getName();
			LinkFactory.addConnectableObject(view.getName(), view);
		}
	}
}
