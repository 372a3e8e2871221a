package org.ixvanix.device.manager.ui.diaglog;

import javafx.scene.Node;

/**
 * One tab of the File Properties dialog.
 */
public interface IFileEntryPropertyPage {
	Node getNode();

	String getTitle();

	String getDescription();
}
