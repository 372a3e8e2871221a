/*
 * Picks the four icon kinds used to draw a device of a given type: normal, selected, hover and
 * tooltip. Each getter turns its kind into an Image through Images.get. The constructor records
 * the type and fills in all four kinds in one step. setDeviceType later changes only the stored
 * type, so the icons follow a new type only after setDeviceTypeIconData is called with it.
 */
package org.ixvanix.device.manager.model;

import javafx.scene.image.Image;

import org.ixvanix.device.manager.data.DeviceType;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;

public class DeviceTypeImageData {
	private DeviceType deviceType;
	private ImageKind icon;
	private ImageKind selectedIcon;
	private ImageKind overIcon;
	private ImageKind tooltipIcon;

	public DeviceTypeImageData(DeviceType deviceType) {
		this.deviceType = deviceType;
		this.setDeviceTypeIconData(deviceType);
	}

	/**
	 * The remote check runs first, so a type that reports both remote and emulator gets the remote
	 * icons. A type that is neither gets the local device icons.
	 */
	public void setDeviceTypeIconData(DeviceType deviceType) {
		if (deviceType.isRemoteDevice()) { // remote
			this.setIcon(ImageKind.ICON_TYPE_REMOTE_DEVICE_NOR);
			this.setSelectedIcon(ImageKind.ICON_TYPE_REMOTE_DEVICE_SEL);
			this.setOverIcon(ImageKind.ICON_TYPE_REMOTE_DEVICE_OVER);
			this.setTooltipIcon(ImageKind.ICON_TYPE_REMOTE_DEVICE_TOOLTIP);
		} else {
			if (deviceType.isEmulator()) { // emulator
				this.setIcon(ImageKind.ICON_TYPE_LOCAL_EMULATOR_NOR);
				this.setSelectedIcon(ImageKind.ICON_TYPE_LOCAL_EMULATOR_SEL);
				this.setOverIcon(ImageKind.ICON_TYPE_LOCAL_EMULATOR_OVER);
				this.setTooltipIcon(ImageKind.ICON_TYPE_LOCAL_EMULATOR_TOOLTIP);
			} else { // local
				this.setIcon(ImageKind.ICON_TYPE_LOCAL_DEVICE_NOR);
				this.setSelectedIcon(ImageKind.ICON_TYPE_LOCAL_DEVICE_SEL);
				this.setOverIcon(ImageKind.ICON_TYPE_LOCAL_DEVICE_OVER);
				this.setTooltipIcon(ImageKind.ICON_TYPE_LOCAL_DEVICE_TOOLTIP);
			}
		}
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Looks the image up on every call instead of keeping it, so this object stores only the
	 * kinds.
	 */
	public Image getIcon() {
		return Images.get(this.icon);
	}

	void setIcon(ImageKind imageKind) {
		this.icon = imageKind;
	}

	/**
	 * Returns null rather than passing a null kind to Images.get. The constructor always sets a
	 * tooltip kind, so null appears only after setTooltipIcon is given null.
	 */
	public Image getTooltipIcon() {
		if (tooltipIcon == null) {
			return null;
		} else {
			return Images.get(this.tooltipIcon);
		}
	}

	void setTooltipIcon(ImageKind imageKind) {
		this.tooltipIcon = imageKind;
	}

	public Image getSelectedIcon() {
		return Images.get(this.selectedIcon);
	}

	public void setSelectedIcon(ImageKind imageKind) {
		this.selectedIcon = imageKind;
	}

	public Image getOverIcon() {
		return Images.get(this.overIcon);
	}

	public void setOverIcon(ImageKind imageKind) {
		this.overIcon = imageKind;
	}

}
