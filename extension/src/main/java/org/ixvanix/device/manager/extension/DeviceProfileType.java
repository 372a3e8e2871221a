/*
 * Names the three device profiles: mobile, wearable and TV.
 */
package org.ixvanix.device.manager.extension;

public enum DeviceProfileType {
	MOBILE,
	WEARABLE,
	TV
}
