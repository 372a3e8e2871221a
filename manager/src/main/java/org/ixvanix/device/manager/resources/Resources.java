package org.ixvanix.device.manager.resources;

/**
 * Base interface for client resource access.
 */
public interface Resources {
}
