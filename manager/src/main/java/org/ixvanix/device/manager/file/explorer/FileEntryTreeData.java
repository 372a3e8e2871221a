package org.ixvanix.device.manager.file.explorer;

import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.sdblib.service.FileEntry;
import org.ixvanix.sdblib.service.FileEntry.FileEntryType;

/**
 * A node of a device's file explorer: the device's root folder, or one of its files and folders.
 */
public class FileEntryTreeData {
	private final DeviceDescriptor device;
	private final FileEntry fileEntry;
	private final boolean root;

	/** The device's root folder. */
	public FileEntryTreeData(DeviceDescriptor device) {
		this.device = device;
		this.fileEntry = device.getIDevice().getFileEntry("/");
		this.root = true;
	}

	public FileEntryTreeData(DeviceDescriptor device, FileEntry fileEntry) {
		this.device = device;
		this.fileEntry = fileEntry;
		this.root = false;
	}

	public DeviceDescriptor getDeviceDescriptor() {
		return device;
	}

	public FileEntry getFileEntry() {
		return fileEntry;
	}

	public ImageKind getIcon() {
		if (root) {
			return device.getDeviceType().isEmulator() ? ImageKind.IMAGE_ROOT_EMULATOR : ImageKind.IMAGE_ROOT_DEVICE;
		}
		if (fileEntry.getType() == FileEntryType.LINK) {
			return fileEntry.isDirectory() ? ImageKind.IMAGE_DIRECTORY_LINK : ImageKind.IMAGE_FILE_LINK;
		}
		return fileEntry.isDirectory() ? ImageKind.IMAGE_DIRECTORY : ImageKind.IMAGE_FILE;
	}

	/** The name the tree shows: the serial for the root. */
	@Override
	public String toString() {
		return root ? device.getSerialId() : fileEntry.getName();
	}
}
