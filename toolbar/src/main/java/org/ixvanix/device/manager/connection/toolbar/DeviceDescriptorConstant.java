/*
 * Integer codes for a device descriptor's type and state. A DeviceDescriptor starts in
 * STATE_OFFLINE and sorts by type: unknown types first, then local devices, then local emulators,
 * then remote ones.
 */
package org.ixvanix.device.manager.connection.toolbar;

public class DeviceDescriptorConstant {
	
	// Device type 
	public static final int		LOCAL_EMULATOR						= 1;
	public static final int		REMOTE_EMULATOR					  = 2;
	public static final int		LOCAL_DEVICE						 = 4; 	 
	public static final int		REMOTE_DEVICE                        = 8;
	// Device state
	public static final int		STATE_OFFLINE                        = 16;
	public static final int		STATE_ONLINE                         = 32;
	public static final int		STATE_ACTIVE                         = 64;
	
}
