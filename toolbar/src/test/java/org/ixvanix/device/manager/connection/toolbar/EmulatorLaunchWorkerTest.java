package org.ixvanix.device.manager.connection.toolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EmulatorLaunchWorkerTest {
	private static final String SERIAL = "emulator-26109";
	/**
	 * The same folder the bridge scans, so the subfolder name SERIAL becomes the device's serial.
	 */
	private final Path folder = Paths.get(SmartDevelopmentBridge.getDevicesPath(), SERIAL);

	@AfterEach
	void removeEmulator() throws Exception {
		// Files go before the folder, because deleteIfExists fails on a folder that still has
		// entries; root is itself an empty folder.
		Files.deleteIfExists(folder.resolve("device.properties"));
		Files.deleteIfExists(folder.resolve("root"));
		Files.deleteIfExists(folder);
	}

	/** A stand-in emulator that is there but not yet booted, handed to the descriptor as the IDE does. */
	private DeviceDescriptor startingEmulator() throws Exception {
		Files.createDirectories(folder.resolve("root"));
		Files.writeString(folder.resolve("device.properties"), "type=emulator\nplatform=mobile-4.0\nbooted=false\n");
		DeviceDescriptor descriptor = new DeviceDescriptor(SERIAL);
		long deadline = System.currentTimeMillis() + 5000;
		// The bridge rescans only every second, so this polls every 100 ms for up to 5 s; if no
		// unbooted device shows up by then, the descriptor comes back with no device.
		while (descriptor.getIDevice() == null && System.currentTimeMillis() < deadline) {
			for (IDevice device : SmartDevelopmentBridge.createBridge().getDevices()) {
				if (device.getSerialNumber().equals(SERIAL) && !device.isBootingDone()) {
					descriptor.setIDevice(device);
				}
			}
			Thread.sleep(100);
		}
		return descriptor;
	}

	private static Thread run(EmulatorLaunchWorker worker) {
		Thread thread = new Thread(worker);
		thread.start();
		return thread;
	}

	@Test
	void finishesOnceTheEmulatorHasBooted() throws Exception {
		EmulatorLaunchWorker worker = new EmulatorLaunchWorker(startingEmulator(), new NullProgressMonitor());
		Thread thread = run(worker);
		Thread.sleep(1000);
		// The worker first waits a second on an unbooted emulator; then the properties turn to
		// booted=true, which the next bridge rescan picks up.
		Files.writeString(folder.resolve("device.properties"), "type=emulator\nplatform=mobile-4.0\nbooted=true\n");
		thread.join(20000);
		assertTrue(worker.isFinished());
	}

	@Test
	void cancelEndsItWithTheCancelMessage() throws Exception {
		NullProgressMonitor monitor = new NullProgressMonitor();
		EmulatorLaunchWorker worker = new EmulatorLaunchWorker(startingEmulator(), monitor);
		Thread thread = run(worker);
		monitor.setCanceled(true);
		thread.join(20000);
		// Cancelling right after start must make isFinished throw a CoreException carrying the
		// cancel message rather than return a result.
		assertEquals(Messages.ExceptionCancleOperation, assertThrows(CoreException.class, worker::isFinished).getMessage());
	}

	@Test
	void timeoutEndsItWithTheTimeoutMessage() throws Exception {
		// No device comes, then one comes that never boots, though the descriptor is woken again
		// and again
		for (DeviceDescriptor waited : new DeviceDescriptor[] { new DeviceDescriptor("emulator-26199"),
				startingEmulator() }) {
			NullProgressMonitor monitor = new NullProgressMonitor();
			EmulatorLaunchWorker worker = new EmulatorLaunchWorker(waited, monitor);
			Thread thread = run(worker);
			long deadline = System.currentTimeMillis() + 20000;
			while (thread.isAlive() && System.currentTimeMillis() < deadline) {
				// Waking the descriptor about every millisecond must not end the worker early; the
				// loop stops once the thread ends or after 20 s.
				waited.notifyIDeviceCreated();
				Thread.sleep(1);
			}
			// Cancelling only after that loop, the test still expects the timeout message, not the
			// cancel one.
			monitor.setCanceled(true);
			assertEquals(Messages.ExceptionTimeoutOperation,
					assertThrows(CoreException.class, worker::isFinished).getMessage());
		}
	}

	@Test
	void descriptorsSortLocalDevicesThenLocalEmulatorsThenRemoteOnes() {
		List<DeviceDescriptor> descriptors = new ArrayList<DeviceDescriptor>();
		int[] types = { DeviceDescriptorConstant.REMOTE_DEVICE, DeviceDescriptorConstant.LOCAL_EMULATOR,
				DeviceDescriptorConstant.REMOTE_EMULATOR, DeviceDescriptorConstant.LOCAL_DEVICE };
		for (int type : types) {
			DeviceDescriptor descriptor = new DeviceDescriptor("serial-" + type);
			descriptor.setDeviceType(type);
			descriptors.add(descriptor);
		}
		// The input groups are 3, 2, 3, 1, so the sort gives local device, local emulator, then
		// the two remote types. The two remote types compare as 0 within their group, so their
		// order is checked only as a set.
		Collections.sort(descriptors);
		List<Integer> sorted = new ArrayList<Integer>();
		descriptors.forEach(descriptor -> sorted.add(descriptor.getDeviceType()));
		assertEquals(List.of(DeviceDescriptorConstant.LOCAL_DEVICE, DeviceDescriptorConstant.LOCAL_EMULATOR),
				sorted.subList(0, 2));
		assertTrue(List.of(DeviceDescriptorConstant.REMOTE_DEVICE, DeviceDescriptorConstant.REMOTE_EMULATOR)
				.containsAll(sorted.subList(2, 4)));
	}
}
