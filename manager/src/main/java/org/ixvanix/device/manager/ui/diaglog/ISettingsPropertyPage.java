package org.ixvanix.device.manager.ui.diaglog;

import javafx.scene.Node;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.controller.SettingsPageChangeListener;

/**
 * One tab of the Settings dialog.
 */
public interface ISettingsPropertyPage {
	String TAB_NAME_GENERAL = Messages.SETTINGS_DIALOG_LABEL_GENERAL;
	String TAB_NAME_DEVICE = Messages.SETTINGS_DIALOG_LABEL_DEVICE;
	String TAB_NAME_LOGVIEW = Messages.SETTINGS_DIALOG_LABEL_LOGS;

	Node getNode();

	String getTitle();

	String getDescription();

	/** True when every value of the page may be saved. */
	boolean isPageValueValidate();

	void addSettingsPageChangeListener(SettingsPageChangeListener listener);
}
