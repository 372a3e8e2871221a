/*
 * Calls DeviceEventHandler, SDBAppLaunchCommand and FilePushPullController directly, on
 * DeviceItems built from the bridge's devices folder. Results are checked in the files written
 * under each device's root and in the message boxes shown. Each box is answered through a future
 * from FxTest.answer, registered before the action runs; expect wraps this for boxes found by the
 * start of a label. Tests that add device folders, change the certificate profiles file or set the
 * terminal property undo this in finally blocks, since other tests read the same folders and
 * property.
 */
package org.ixvanix.device.manager.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TreeItem;
import javafx.scene.image.ImageView;
import javafx.scene.input.Clipboard;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.control.FilePushPullController;
import org.ixvanix.device.manager.control.SDBAppLaunchCommand;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.file.explorer.FileEntryTreeData;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeviceEventHandlerTest {
	private static final String EMULATOR = "emulator-26101";
	private static final String REMOTE = "127.0.0.1:26102";

	@TempDir
	Path temp;

	private static DeviceItem item(String serial) throws Exception {
		// Built fresh on each call from the bridge's current device, so its connect state is
		// current at call time.
		return new DeviceItem(new DeviceDescriptor(FxTest.device(serial)));
	}

	private static Path device(String serial) {
		return Paths.get(SmartDevelopmentBridge.getDevicesPath(), serial);
	}

	/** Runs the action, expecting a box whose text starts with the message, and presses OK. */
	private static void expect(String message, Runnable action) throws Exception {
		// Registered before the action runs, so the box the action opens is caught; get then waits
		// until the box has been handled.
		CompletableFuture<Void> box = FxTest.answer(null, stage -> assertTrue(stage.getScene().getRoot()
				.lookupAll(".label").stream().anyMatch(label -> ((Label) label).getText().startsWith(message)), message));
		action.run();
		box.get();
	}

	@Test
	void installAppInstallsAValidPackageAndReportsABadOne() throws Exception {
		Path app = temp.resolve("hello.wgt");
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(app))) {
			zip.putNextEntry(new ZipEntry("config.xml"));
			zip.write("<widget/>".getBytes());
		}
		Path apps = device(EMULATOR).resolve("root/opt/usr/apps");
		// An empty string means success: the package is unpacked under apps/hello and its copy in
		// apps/tmp is gone.
		assertEquals("", SDBAppLaunchCommand.installApp(FxTest.device(EMULATOR), app.toFile()));
		assertTrue(Files.exists(apps.resolve("hello/config.xml")));
		assertFalse(Files.exists(apps.resolve("tmp/hello.wgt")));

		Path bad = Files.writeString(temp.resolve("bad.wgt"), "not a zip");
		// A file that is not a zip gives the install error message, a blank line, then a reason
		// line.
		assertEquals(Messages.FILEDIALOG_SDB_COMMAND_INSTALL_ERROR_MESSAGE
				+ "\n\nReason:\nprocessing result : install failed [bad.wgt is not a valid widget package]",
				SDBAppLaunchCommand.installApp(FxTest.device(EMULATOR), bad.toFile()));
		// The temporary copy is removed on failure as well.
		assertFalse(Files.exists(apps.resolve("tmp/bad.wgt")));
	}

	@Test
	void permitToInstallTellsEachOutcome() throws Exception {
		Path profiles = Paths.get(InstallDeviceInfo.getCertificateProfilesPath());
		// The original text is restored in the finally block after each variant written below.
		String sample = Files.readString(profiles);
		Path noDuid = device("device-0002");
		Files.createDirectories(noDuid.resolve("root"));
		// device-0002 has no duid key; device-0003 has duid D3 and an empty root.
		Files.writeString(noDuid.resolve("device.properties"), "platform=mobile-4.0\ntype=device\n");
		Path noFolder = device("device-0003");
		Files.createDirectories(noFolder.resolve("root"));
		Files.writeString(noFolder.resolve("device.properties"), "platform=mobile-4.0\ntype=device\nduid=D3\n");
		try {
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_ERROR_MESSAGE + "\n"
					+ Messages.FILEDIALOG_PERMIT_TO_INSTALL_UNKNOWN_DEVICE_ERROR_MESSAGE,
					() -> FilePushPullController.pushToDeviceProfile(null, null, null));
			// The emulator needs no permit.
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NOT_REQUIRED_ERROR_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked(EMULATOR)));
			// An empty active profile gives its own error.
			Files.writeString(profiles, "active=\n");
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_ACTIVE_PROFILE_ERROR_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked(REMOTE)));
			Files.writeString(profiles, sample);
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_ERROR_MESSAGE + "\n"
					+ Messages.FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_ON_DEVICE_ERROR_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked("device-0002")));
			// A certificate with an empty duid list gives the no-duid-on-certificate message.
			Files.writeString(profiles, sample.replace("sample.duids=REMOTE26102DUID", "sample.duids="));
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_ON_CERT_ERROR_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked(REMOTE)));
			// The list now holds D3 and OTHER but not the remote's duid, so the match fails.
			Files.writeString(profiles, sample.replace("sample.duids=REMOTE26102DUID", "sample.duids=D3, OTHER"));
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_MATCH_ERROR_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked(REMOTE)));
			// device-0003's D3 is still in the list from the previous write, so matching passes
			// and the push to its empty root fails.
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_ERROR_MESSAGE + "\n"
					+ Messages.FILEDIALOG_PERMIT_TO_INSTALL_PUSH_CERT_FAIL_ERROR_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked("device-0003")));
			// The restored sample lists the remote's duid, so the profile is pushed and holds it.
			Files.writeString(profiles, sample);
			expect(Messages.FILEDIALOG_PERMIT_TO_INSTALL_SUCCESS_MESSAGE,
					() -> DeviceEventHandler.permitToInstall(unchecked(REMOTE)));
			assertTrue(Files.readString(device(REMOTE).resolve("root/home/developer/device-profile.xml"))
					.contains("REMOTE26102DUID"));
		} finally {
			Files.writeString(profiles, sample);
			// Files are deleted before their folders, because Files.delete fails on a directory
			// that is not empty.
			for (Path folder : new Path[] { noDuid, noFolder }) {
				Files.delete(folder.resolve("device.properties"));
				Files.delete(folder.resolve("root"));
				Files.delete(folder);
			}
		}
	}

	/**
	 * Wraps the checked exception so that item can be used inside lambdas.
	 */
	private static DeviceItem unchecked(String serial) {
		try {
			return item(serial);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	void openShellStartsTheTerminalWithTheSdbShellOrSaysWhyNot() throws Exception {
		Path terminal = temp.resolve("terminal");
		// The script drops its first argument, writes the rest to .args, then feeds "pwd" and "ls
		// /home" to that command and keeps the output in .out.
		Files.writeString(terminal, "#!/bin/sh\nshift\necho \"$*\" > \"$0.args\"\nprintf 'pwd\\nls /home\\n' | \"$@\" > \"$0.out\" 2>&1\n");
		Files.setPosixFilePermissions(terminal, PosixFilePermissions.fromString("rwx------"));
		System.setProperty(InstallDeviceInfo.TERMINAL_PATH_PROPERTY, terminal.toString());
		try {
			DeviceEventHandler.openShell(item(EMULATOR));
			Path out = temp.resolve("terminal.out");
			// the shell is in the device's root, and takes absolute paths under it
			assertTrue(FxTest.waitUntil(() -> read(out).contains(EMULATOR + "/root") && read(out).contains("developer")));
			assertEquals(InstallDeviceInfo.getSdbPath() + " -s " + EMULATOR + " shell",
					Files.readString(temp.resolve("terminal.args")).trim());

			// A terminal path with no file behind it must give the open-shell error box.
			System.setProperty(InstallDeviceInfo.TERMINAL_PATH_PROPERTY, temp.resolve("none").toString());
			expect(Messages.FILEDIALOG_OPEN_SHELL_ERROR_MESSAGE, () -> DeviceEventHandler.openShell(unchecked(EMULATOR)));
		} finally {
			System.clearProperty(InstallDeviceInfo.TERMINAL_PATH_PROPERTY);
		}
	}

	/**
	 * A missing file reads as empty, so waitUntil keeps polling.
	 */
	private static String read(Path file) {
		try {
			return Files.readString(file);
		} catch (Exception e) {
			return "";
		}
	}

	private static List<String> names(TreeItem<FileEntryTreeData> item) throws Exception {
		return FxTest.call(() -> item.getChildren().stream().map(child -> String.valueOf(child.getValue()))
				.collect(Collectors.toList()));
	}

	@Test
	void fileExplorerShowsTheDeviceRootAndOpensFolders() throws Exception {
		DeviceItem emulator = item(EMULATOR);
		TreeItem<FileEntryTreeData> root = new TreeItem<FileEntryTreeData>(
				new FileEntryTreeData(emulator.getDeviceDescriptor()));
		DeviceEventHandler.createFileExplorer(emulator, root);
		// The children load asynchronously; the four top-level entries are sorted by name.
		assertTrue(FxTest.waitUntil(() -> root.getChildren().size() == 4));
		assertEquals(List.of("home", "opt", "usr", "var"), names(root));
		TreeItem<FileEntryTreeData> usr = root.getChildren().get(2);
		// Folders get the directory image and files get the file image, compared by identity.
		assertSame(Images.get(ImageKind.IMAGE_DIRECTORY), ((ImageView) usr.getGraphic()).getImage());

		// Expanding a folder loads its children on demand.
		FxTest.run(() -> usr.setExpanded(true));
		assertTrue(FxTest.waitUntil(() -> namesUnchecked(usr).equals(List.of("bin"))));
		TreeItem<FileEntryTreeData> bin = usr.getChildren().get(0);
		FxTest.run(() -> bin.setExpanded(true));
		assertTrue(FxTest.waitUntil(() -> namesUnchecked(bin).equals(List.of("dlogutil", "pkgcmd"))));
		assertSame(Images.get(ImageKind.IMAGE_FILE), ((ImageView) bin.getChildren().get(0).getGraphic()).getImage());
		// The shared progress flag is off once loading has finished.
		assertFalse(DeviceEventHandler.getIsVisible().get());
	}

	private static List<String> namesUnchecked(TreeItem<FileEntryTreeData> item) {
		try {
			return names(item);
		} catch (Exception e) {
			return List.of();
		}
	}

	@Test
	void showDuidShowsAndCopiesIt() throws Exception {
		CompletableFuture<Void> box = FxTest.answer("OK", stage -> {
			assertTrue(FxTest.findLabeled(stage.getScene().getRoot(), "REMOTE26102DUID").isPresent());
			assertTrue(FxTest.findLabeled(stage.getScene().getRoot(), REMOTE).isPresent());
			((Button) FxTest.findLabeled(stage.getScene().getRoot(), Messages.DUID_ALERT_COPY_BUTTON).get()).fire();
			assertEquals("REMOTE26102DUID", Clipboard.getSystemClipboard().getString());
		});
		DeviceEventHandler.showDUID(item(REMOTE));
		box.get();
	}

	@Test
	void connectAndDisconnectARemoteDeviceItem() throws Exception {
		DeviceItem remote = item(REMOTE);
		DeviceEventHandler.connectRemoteDevice(remote);
		// A fresh item is built on each poll to read the current state.
		assertTrue(FxTest.waitUntil(() -> unchecked(REMOTE).getConnect().equals("ONLINE")));
		DeviceEventHandler.disConnectRemoteDevice(remote);
		assertTrue(FxTest.waitUntil(() -> unchecked(REMOTE).getConnect().equals("OFFLINE")));
		// The item passed in is updated as well.
		assertEquals("OFFLINE", remote.getConnect());

		Path gone = device("127.0.0.1:26150");
		// The folder exists only while the item is built; it is deleted before connecting, so the
		// connect fails with a message ending in the failure text.
		Files.createDirectories(gone);
		Files.writeString(gone.resolve("device.properties"), "type=remote\nonline=false\n");
		DeviceItem goneItem = item("127.0.0.1:26150");
		Files.delete(gone.resolve("device.properties"));
		Files.delete(gone);
		CompletableFuture<Void> box = FxTest.answer("OK", stage -> assertTrue(stage.getScene().getRoot()
				.lookupAll(".label").stream().anyMatch(label -> ((Label) label).getText()
						.endsWith(Messages.REMOTE_DEVICE_MANAGER_CONNECT_FAILURE))));
		DeviceEventHandler.connectRemoteDevice(goneItem);
		box.get();
	}
}
