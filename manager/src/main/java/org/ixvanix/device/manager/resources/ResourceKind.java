package org.ixvanix.device.manager.resources;

/**
 * ResourceKind interface for {@link ResourceRegistry}
 * 
 */
interface ResourceKind {
	
}
