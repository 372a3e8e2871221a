package org.ixvanix.device.manager.resources;

public enum ImageType {
	PNG;

	/**
	 * The file ending, such as "png".
	 */
	@Override
	public String toString() {
		return name().toLowerCase();
	}
}
