/*
 * Checks that a DeviceItem built from a device descriptor shows the device's name, platform,
 * serial as port, connection state and display name, and that it picks its type icons by whether
 * the device is an emulator, a remote device or a local device. Devices are looked up by serial
 * through FxTest.device. The local device is created on disk during the test and removed again
 * afterwards.
 */
package org.ixvanix.device.manager.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.Test;

class DeviceItemTest {

	private static DeviceItem item(String serial) throws InterruptedException {
		return new DeviceItem(new DeviceDescriptor(FxTest.device(serial)));
	}

	@Test
	void rowShowsTheDeviceAndTheIconsOfItsType() throws Exception {
		FxTest.start();
		// The display name joins the serial and the device name, for example "emulator-26101
		// (m-4.0-x86)".
		DeviceItem emulator = item("emulator-26101");
		assertEquals("m-4.0-x86", emulator.getName());
		assertEquals("mobile-4.0", emulator.getPlatform());
		assertEquals("emulator-26101", emulator.getPort());
		assertEquals("ONLINE", emulator.getConnect());
		assertEquals("emulator-26101 (m-4.0-x86)", emulator.getDisplayDeviceName());
		assertNotNull(emulator.getDeviceTypeImageData().getIcon());
		assertSame(Images.get(ImageKind.ICON_TYPE_LOCAL_EMULATOR_NOR), emulator.getDeviceTypeImageData().getIcon());

		DeviceItem remote = item("127.0.0.1:26102");
		assertEquals("OFFLINE", remote.getConnect());
		assertSame(Images.get(ImageKind.ICON_TYPE_REMOTE_DEVICE_SEL), remote.getDeviceTypeImageData().getSelectedIcon());

		// A device is a folder under the bridge's devices path holding device.properties and
		// root/. With type=device the device is neither an emulator nor remote, so the local
		// device icons apply.
		Path folder = Paths.get(SmartDevelopmentBridge.getDevicesPath(), "device-0001");
		Files.createDirectories(folder.resolve("root"));
		Files.writeString(folder.resolve("device.properties"), "name=phone\nplatform=mobile-3.0\ntype=device\n");
		try {
			DeviceItem local = item("device-0001");
			assertSame(Images.get(ImageKind.ICON_TYPE_LOCAL_DEVICE_OVER), local.getDeviceTypeImageData().getOverIcon());
			// Two items built separately for the same serial are expected to be equal.
			assertTrue(local.equals(item("device-0001")));
		} finally {
			// The file is deleted first, then the empty root folder, then the folder itself,
			// because Files.delete fails on a directory that is not empty.
			Files.delete(folder.resolve("device.properties"));
			Files.delete(folder.resolve("root"));
			Files.delete(folder);
		}
	}
}
