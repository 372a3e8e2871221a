/*
 * Stand-in for the IDE that hosts the toolbar piece (not rebuilt): it does the IDE's part, opening
 * the no-target dialog, then waiting for an emulator of the bridge to boot with a progress monitor.
 */
package org.ixvanix.device.manager.connection.example;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.ixvanix.device.manager.connection.toolbar.DeviceDescriptor;
import org.ixvanix.device.manager.connection.toolbar.DeviceDescriptorConstant;
import org.ixvanix.device.manager.connection.toolbar.EmulatorLaunchWorker;
import org.ixvanix.device.manager.connection.toolbar.NoTargetDialog;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.IDeviceChangeListener;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

public class IdeExample {

	/** The argument is the emulator's serial, emulator-26101 by default. */
	public static void main(String[] args) throws InvocationTargetException, InterruptedException {
		String serial = args.length > 0 ? args[0] : "emulator-26101";
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText("IDE");
		System.out.println("No target dialog: button " + new NoTargetDialog(shell).open());

		// The IDE hands the bridge's device to the descriptor it waits on
		DeviceDescriptor descriptor = new DeviceDescriptor(serial);
		descriptor.setDeviceType(DeviceDescriptorConstant.LOCAL_EMULATOR);
		SmartDevelopmentBridge.addDeviceChangeListener(new IDeviceChangeListener() {
			@Override
			public void deviceConnected(IDevice device) {
				deviceChanged(device);
			}

			@Override
			public void deviceDisconnected(IDevice device) {
			}

			@Override
			public void deviceChanged(IDevice device) {
				if (device.getSerialNumber().equals(serial)) {
					descriptor.setIDevice(device);
					descriptor.notifyIDeviceCreated();
				}
			}
		});
		for (IDevice device : SmartDevelopmentBridge.createBridge().getDevices()) {
			if (device.getSerialNumber().equals(serial)) {
				descriptor.setIDevice(device);
			}
		}
		EmulatorLaunchWorker[] worker = new EmulatorLaunchWorker[1];
		new ProgressMonitorDialog(shell).run(true, true, monitor -> {
			monitor.beginTask("Waiting for " + serial, 60);
			worker[0] = new EmulatorLaunchWorker(descriptor, monitor);
			worker[0].run();
			monitor.done();
		});
		try {
			System.out.println("Emulator " + serial + " booted: " + worker[0].isFinished());
		} catch (CoreException e) {
			MessageDialog.openError(shell, "Emulator", e.getMessage());
		}
		shell.dispose();
		display.dispose();
	}
}
