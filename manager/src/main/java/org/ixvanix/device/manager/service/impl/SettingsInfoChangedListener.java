/*
 * A callback that receives the whole settings info after it changes.
 */
package org.ixvanix.device.manager.service.impl;

import org.ixvanix.device.manager.data.SettingsPageInfo;

public interface SettingsInfoChangedListener {
	void settingsInfoChanged(SettingsPageInfo settingsPageInfo);
}
