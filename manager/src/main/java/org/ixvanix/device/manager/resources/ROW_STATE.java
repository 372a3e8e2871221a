/*
 * The three visual states of a row: normal, hovered and selected.
 */
package org.ixvanix.device.manager.resources;

public enum ROW_STATE
{
	NORMAL, OVER, SELECTED,
}
