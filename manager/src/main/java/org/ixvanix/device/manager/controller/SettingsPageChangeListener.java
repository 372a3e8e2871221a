/*
 * A one-method callback for when a value on a settings page changes; it carries no data about
 * which value changed.
 */
package org.ixvanix.device.manager.controller;

public interface SettingsPageChangeListener {
	void pageValueChanged();
}
