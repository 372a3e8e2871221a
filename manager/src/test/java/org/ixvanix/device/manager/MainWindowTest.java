/*
 * Drives the main window that Main.start builds over the folders in the bridge's devices path. It
 * finds nodes by style class and fires menu items and buttons the way a user would. start stops
 * any running bridge, opens the window once for all tests and keeps the stage, the device table
 * and the file explorer tree in static fields. Device changes and menu actions finish
 * asynchronously, so each test polls with FxTest.waitUntil for the table, the tree or the file
 * system to reach the expected state. A dialog is handled through a future from FxTest.answer,
 * which is registered before the action that opens the dialog and joined after it.
 */
package org.ixvanix.device.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.ContextMenuEvent;
import javafx.stage.Stage;

import org.ixvanix.device.manager.data.SettingsPageInfo;
import org.ixvanix.device.manager.file.explorer.FileEntryTreeData;
import org.ixvanix.device.manager.model.DeviceEventHandler;
import org.ixvanix.device.manager.model.DeviceItem;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The main window as Main starts it, on the stand-in devices.
 */
class MainWindowTest {
	/**
	 * Serial of the emulator folder; it is listed with the local emulator icon.
	 */
	private static final String EMULATOR = "emulator-26101";
	/**
	 * Serial of the remote device in host:port form; it stays offline until it is connected
	 * through the menu.
	 */
	private static final String REMOTE = "127.0.0.1:26102";
	private static Stage stage;
	private static TableView<DeviceItem> table;
	private static TreeView<FileEntryTreeData> explorer;

	@TempDir
	Path temp;

	/**
	 * The lookups return Node, which is cast to parameterized control types.
	 */
	@SuppressWarnings("unchecked")
	@BeforeAll
	static void start() throws Exception {
		InstallDeviceInfo.initialize();
		// The program starts the bridge itself
		SmartDevelopmentBridge.terminate();
		// The stage has to be created and started on the FX thread.
		FxTest.call(() -> {
			stage = new Stage();
			new Main().start(stage);
			return null;
		});
		// lookup returns the first match, so this relies on the device table and the explorer
		// being the first table-view and tree-view in the scene.
		table = (TableView<DeviceItem>) stage.getScene().getRoot().lookup(".table-view");
		explorer = (TreeView<FileEntryTreeData>) stage.getScene().getRoot().lookup(".tree-view");
	}

	@AfterAll
	static void hide() throws Exception {
		FxTest.run(stage::hide);
	}

	private static DeviceItem row(String serial) throws Exception {
		// Reads the table items on the FX thread and gives null when no row has that serial as its
		// port.
		return FxTest.call(() -> table.getItems().stream().filter(item -> item.getPort().equals(serial)).findFirst()
				.orElse(null));
	}

	private static boolean listed(String serial) {
		return state(serial) != null;
	}

	private static String state(String serial) {
		// A missing row throws a NullPointerException here and yields null, so it counts as not
		// listed.
		try {
			return row(serial).getConnect();
		} catch (Exception e) {
			return null;
		}
	}

	private static Path device(String serial) {
		return Paths.get(SmartDevelopmentBridge.getDevicesPath(), serial);
	}

	/** Selects the device and chooses the entry of its context menu, as a right click does. */
	private static void deviceMenu(String serial, String label) throws Exception {
		// The row is looked up before the FX task runs, and the selection uses that same object.
		DeviceItem item = row(serial);
		FxTest.run(() -> {
			table.getSelectionModel().select(item);
			// Fires the request a right click would send, so any handler on it runs before an
			// entry is chosen.
			Event.fireEvent(table, new ContextMenuEvent(ContextMenuEvent.CONTEXT_MENU_REQUESTED, 0, 0, 0, 0, false, null));
		});
		choose(table.getContextMenu().getItems(), label);
	}

	private static void choose(List<MenuItem> items, String label) throws Exception {
		// get throws when no entry has exactly this label, which fails the test.
		MenuItem item = FxTest.call(() -> items.stream().filter(i -> i.getText().equals(label)).findFirst().get());
		// The label is also the failure message, which tells which entry was disabled.
		assertFalse(item.isDisable(), label);
		// Queued without waiting, because the action may open a dialog that the caller answers
		// through a future registered beforehand.
		Platform.runLater(() -> {
			table.getContextMenu().hide();
			explorer.getContextMenu().hide();
			item.fire();
		});
	}

	private static CompletableFuture<Void> box(String text) {
		// The future passes when the next dialog shows a label containing the text, and that text
		// is the failure message.
		return FxTest.answer(null, window -> assertTrue(window.getScene().getRoot().lookupAll(".label").stream()
				.anyMatch(label -> ((Label) label).getText().contains(text)), text));
	}

	@Test
	void devicesAreListedWithTheirTypeAndFollowTheDeviceFolder() throws Exception {
		assertTrue(FxTest.waitUntil(() -> listed(EMULATOR) && listed(REMOTE)));
		// The row icon depends on the device type: local emulator for one serial, remote device
		// for the other.
		assertEquals(Images.get(ImageKind.ICON_TYPE_LOCAL_EMULATOR_NOR), row(EMULATOR).getDeviceTypeImageData().getIcon());
		assertEquals(Images.get(ImageKind.ICON_TYPE_REMOTE_DEVICE_NOR), row(REMOTE).getDeviceTypeImageData().getIcon());

		Path added = device("device-0010");
		// A new folder with a root and a device.properties file must appear as a row.
		Files.createDirectories(added.resolve("root"));
		Files.writeString(added.resolve("device.properties"), "name=phone\nplatform=mobile-4.0\n");
		assertTrue(FxTest.waitUntil(() -> listed("device-0010")));
		// Deleted in this order because Files.delete fails on a directory that is not empty.
		Files.delete(added.resolve("device.properties"));
		Files.delete(added.resolve("root"));
		Files.delete(added);
		assertTrue(FxTest.waitUntil(() -> !listed("device-0010")));
	}

	@Test
	void deviceMenuActionsReachTheirResults() throws Exception {
		assertTrue(FxTest.waitUntil(() -> listed(EMULATOR) && listed(REMOTE)));
		Path app = temp.resolve("menu.wgt");
		// The smallest package the install accepts: a zip holding only config.xml.
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(app))) {
			zip.putNextEntry(new ZipEntry("config.xml"));
			zip.write("<widget/>".getBytes());
		}
		deviceMenu(EMULATOR, Messages.Device_Table_Context_Menu_Label_Install_App);
		FxTest.chooseFile(Messages.DEVICE_TABLE_CONTEXT_MENU_LABEL_INSTALL_APP, app.toString(), false);
		// The package is unpacked under apps, in a folder named after the file without ".wgt".
		assertTrue(FxTest.waitUntil(() -> Files.exists(device(EMULATOR).resolve("root/opt/usr/apps/menu/config.xml"))));

		// Nothing is checked in the name dialog; it is only confirmed with OK.
		CompletableFuture<Void> name = FxTest.answer("OK", window -> {
		});
		deviceMenu(EMULATOR, Messages.Device_Table_Context_Menu_Label_Add_Log_Tab);
		name.get();
		TabPane logTabs = (TabPane) stage.getScene().getRoot().lookup(".tab-pane");
		assertTrue(FxTest.waitUntil(() -> logTabs.getTabs().size() == 1));
		// The tab title joins the serial and a label in parentheses taken from the device.
		assertEquals("emulator-26101 (m-4.0-x86)", logTabs.getTabs().get(0).getText());
		TableView<?> logs = (TableView<?>) logTabs.getTabs().get(0).getContent().lookup(".table-view");
		// Waits until the device log has been streamed into the new tab's table.
		assertTrue(FxTest.waitUntil(() -> !logs.getItems().isEmpty()));

		CompletableFuture<Void> delete = FxTest.answer("OK", window -> {
		});
		deviceMenu(EMULATOR, Messages.Device_Table_Context_Menu_Label_Delete_Log_Tab);
		delete.get();
		assertTrue(FxTest.waitUntil(() -> logTabs.getTabs().isEmpty()));
		CompletableFuture<Void> none = box("has no log tabs");
		// Deleting again with no tabs left shows a message instead of the confirm dialog.
		deviceMenu(EMULATOR, Messages.Device_Table_Context_Menu_Label_Delete_Log_Tab);
		none.get();

		CompletableFuture<Void> duid = box("EMULATOR26101");
		deviceMenu(EMULATOR, Messages.DEVICE_TABLE_CONTEXT_MENU_LABEL_DUID);
		duid.get();

		// This label has no constant; the action leaves hello.txt under home/developer of the
		// device root.
		deviceMenu(EMULATOR, "Create Hello File");
		assertTrue(FxTest.waitUntil(() -> Files.exists(device(EMULATOR).resolve("root/home/developer/hello.txt"))));

		// Connecting the remote device must change its row state to ONLINE.
		deviceMenu(REMOTE, Messages.Device_Table_Context_Menu_Label_Connect);
		assertTrue(FxTest.waitUntil(() -> "ONLINE".equals(state(REMOTE))));
		// the selected device's file explorer follows it online and offline
		assertTrue(FxTest.waitUntil(() -> explorer.getRoot() != null && explorer.getRoot().getChildren().size() == 4));
		deviceMenu(REMOTE, Messages.Device_Table_Context_Menu_Label_Disconnet);
		assertTrue(FxTest.waitUntil(() -> "OFFLINE".equals(state(REMOTE))));
		assertTrue(FxTest.waitUntil(() -> explorer.getRoot() == null));
	}

	private static void fileMenu(String label) throws Exception {
		// No selection is made here, so the explorer's current selection applies to the chosen
		// entry.
		FxTest.run(() -> Event.fireEvent(explorer,
				new ContextMenuEvent(ContextMenuEvent.CONTEXT_MENU_REQUESTED, 0, 0, 0, 0, false, null)));
		choose(explorer.getContextMenu().getItems(), label);
	}

	@Test
	void fileExplorerMenuActionsReachTheirResults() throws Exception {
		assertTrue(FxTest.waitUntil(() -> listed(EMULATOR)));
		DeviceItem emulator = row(EMULATOR);
		FxTest.run(() -> table.getSelectionModel().select(emulator));
		// Waits for the four top-level folders of the emulator root to be loaded.
		assertTrue(FxTest.waitUntil(() -> explorer.getRoot() != null && explorer.getRoot().getChildren().size() == 4));
		TreeItem<FileEntryTreeData> home = explorer.getRoot().getChildren().get(0);
		FxTest.run(() -> explorer.getSelectionModel().select(home));

		// The title is the properties title followed by the selected item's name.
		CompletableFuture<Void> properties = FxTest.answer("Close",
				window -> assertEquals(Messages.PROPERTIES_DIALOG_TITLE + " home", window.getTitle()));
		fileMenu(Messages.Device_File_Context_menu_Label_Properties);
		properties.get();

		Path terminal = temp.resolve("terminal");
		// The fake terminal writes all its arguments to terminal.args next to itself, and
		// rwx------ lets it run.
		Files.writeString(terminal, "#!/bin/sh\necho \"$*\" > \"$0.args\"\n");
		Files.setPosixFilePermissions(terminal, PosixFilePermissions.fromString("rwx------"));
		System.setProperty(InstallDeviceInfo.TERMINAL_PATH_PROPERTY, terminal.toString());
		try {
			fileMenu(Messages.Device_File_Context_menu_Label_Open_Shell);
			Path args = temp.resolve("terminal.args");
			// Waits for content, not just the file, since the file can exist before echo has
			// written to it.
			assertTrue(FxTest.waitUntil(() -> Files.exists(args) && args.toFile().length() > 0));
			assertTrue(Files.readString(args).contains("-s " + EMULATOR + " shell"));
		} finally {
			// Cleared so that later tests use the default terminal.
			System.clearProperty(InstallDeviceInfo.TERMINAL_PATH_PROPERTY);
		}

		// The emulator needs no permit, so the action only shows this message.
		CompletableFuture<Void> permit = box(Messages.FILEDIALOG_PERMIT_TO_INSTALL_NOT_REQUIRED_ERROR_MESSAGE);
		fileMenu(Messages.Device_File_Context_menu_Label_Permit_To_Install);
		permit.get();
	}

	private static void press(String button) throws Exception {
		// The first labeled node with this text is taken as the button; it is fired later so the
		// dialog it opens can be answered.
		Button found = FxTest.call(() -> (Button) FxTest.findLabeled(stage.getScene().getRoot(), button).get());
		Platform.runLater(found::fire);
	}

	@Test
	void windowButtonsOpenRemoteDeviceManagerSettingsAndAbout() throws Exception {
		CompletableFuture<Void> remote = FxTest.answer("Close",
				window -> assertEquals(Messages.REMOTE_DEVICE_MANAGER_TITLE, window.getTitle()));
		press(Messages.REMOTE_DEVICE_MANAGER_TITLE);
		remote.get();
		CompletableFuture<Void> settings = FxTest.answer("Close",
				window -> assertEquals(Messages.SETTINGS_DIALOG_TITLE, window.getTitle()));
		press(Messages.SETTINGS_DIALOG_TITLE);
		settings.get();

		CompletableFuture<Void> about = FxTest.answer("Close", window -> {
			List<String> texts = window.getScene().getRoot().lookupAll(".label").stream()
					.map(label -> ((Label) label).getText()).collect(java.util.stream.Collectors.toList());
			assertTrue(texts.contains("1.0.0"), texts.toString());
			// The About dialog must show the version, a timestamp of the form yyyy-MM-dd HH:mm,
			// the SDK data path and a labeled link.
			assertTrue(texts.stream().anyMatch(text -> text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d")), texts.toString());
			assertTrue(texts.contains(InstallDeviceInfo.getTizenSDKDataPath()), texts.toString());
			assertTrue(FxTest.findLabeled(window.getScene().getRoot(), "https://developer.ixvanix.org").isPresent());
		});
		press(Messages.ABOUT_DIALOG_TITLE);
		about.get();
	}

	@Test
	void connectionTimeoutFromSettingsReachesTheBridge() throws Exception {
		// At start the bridge uses the timeout held in the settings.
		assertEquals(SettingsPageInfo.getInstance().getConnectionTimeout(), SmartDevelopmentBridge.getConnectionTimeout());
		SettingsPageInfo.getInstance().setDeviceConnectionTimeout(90000);
		try {
			// The new value must be in the bridge as soon as the setter returns.
			assertEquals(90000, SmartDevelopmentBridge.getConnectionTimeout());
		} finally {
			// The setter writes the settings file, which is deleted so other tests read the
			// defaults.
			Files.deleteIfExists(Paths.get(InstallDeviceInfo.getDeviceSettingsFilePath()));
		}
	}

	@Test
	void progressShowsWhileAnActionRuns() throws Exception {
		javafx.scene.Node progress = stage.getScene().getRoot().lookup(".progress-indicator");
		// The progress indicator follows DeviceEventHandler's shared visibility flag.
		assertFalse(FxTest.call(progress::isVisible));
		FxTest.run(() -> DeviceEventHandler.getIsVisible().set(true));
		assertTrue(FxTest.call(progress::isVisible));
		// Reset so that other tests find the flag off.
		FxTest.run(() -> DeviceEventHandler.getIsVisible().set(false));
	}
}
