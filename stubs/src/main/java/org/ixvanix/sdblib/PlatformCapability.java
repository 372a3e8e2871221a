/*
 * Stand-in for the SDB client library (not available): what the device's platform supports.
 */
package org.ixvanix.sdblib;

public class PlatformCapability {
	private final String pkgcmdDebugModeSupport;

	public PlatformCapability(String pkgcmdDebugModeSupport) {
		this.pkgcmdDebugModeSupport = pkgcmdDebugModeSupport;
	}

	/** "enabled" or "disabled". */
	public String getPkgcmdDebugModeSupport() {
		return pkgcmdDebugModeSupport;
	}
}
