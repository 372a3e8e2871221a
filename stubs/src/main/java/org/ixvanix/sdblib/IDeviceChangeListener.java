/*
 * Stand-in for the SDB client library (not available): told by the bridge of devices that come,
 * go or change.
 */
package org.ixvanix.sdblib;

public interface IDeviceChangeListener {

	void deviceConnected(IDevice device);

	void deviceDisconnected(IDevice device);

	/** The device's state or properties changed, such as going online or offline. */
	void deviceChanged(IDevice device);
}
