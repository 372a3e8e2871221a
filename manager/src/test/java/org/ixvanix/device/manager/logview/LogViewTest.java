/*
 * Exercises log tabs built from LogView.fxml. Each tab streams a device's dlog file into a
 * LogTableView, parsed according to the device's platform, and offers column filters, a message
 * filter, rename, export, clear and close. showLogView appends one line that is not a dlog line
 * and one warn line to the emulator log, creates a DeviceChangedListenerManager, shows the view
 * once, and keeps the singleton controller and the tab pane. After each test, removeTabs deletes
 * the settings file and clears the tabs. Expected row counts come from logged(), which counts only
 * lines starting with a digit, so the appended non-dlog line is never expected as a row.
 */
package org.ixvanix.device.manager.logview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javafx.event.Event;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.controller.FilterPopup;
import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Main;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.data.SettingsPageInfo;
import org.ixvanix.device.manager.logview.controller.FXMLLogViewController;
import org.ixvanix.device.manager.logview.data.LogModel;
import org.ixvanix.device.manager.logview.data.LogMatcher;
import org.ixvanix.device.manager.logview.model.LogItem;
import org.ixvanix.device.manager.logview.view.LogTab;
import org.ixvanix.device.manager.logview.view.LogTableView;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.device.manager.service.impl.DeviceChangedListenerManager;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LogViewTest {
	/**
	 * Serial of the emulator whose dlog file most tests read.
	 */
	private static final String EMULATOR = "emulator-26101";
	private static FXMLLogViewController logView;
	private static TabPane tabPane;

	@BeforeAll
	static void showLogView() throws Exception {
		InstallDeviceInfo.initialize();
		// Adds one line the parser must skip and one warn line from NET that the level and tag
		// filters act on.
		Files.writeString(logFile(EMULATOR), "not a dlog line\n12-17 09:00:01.000+0000 W/NET ( 404: 405): lost\n",
				StandardOpenOption.APPEND);
		// Created once before the view is loaded; the instance itself is not kept.
		new DeviceChangedListenerManager();
		FxTest.run(() -> {
			try {
				Parent root = FXMLLoader.load(Main.class.getResource("/view/LogView.fxml"));
				Stage stage = new Stage();
				stage.setScene(new Scene(root, 900, 500));
				stage.show();
				tabPane = (TabPane) root.lookup(".tab-pane");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Taken after the FXML load, from the controller's shared instance.
		logView = FXMLLogViewController.getInstance();
	}

	@AfterEach
	void removeTabs() throws Exception {
		// Some tests change the buffer size, which writes this file; deleting it returns the next
		// test to the defaults.
		Files.deleteIfExists(Paths.get(InstallDeviceInfo.getDeviceSettingsFilePath()));
		FxTest.run(() -> tabPane.getTabs().clear());
	}

	private static DeviceDescriptor descriptor(String serial) throws Exception {
		return new DeviceDescriptor(FxTest.device(serial));
	}

	private static LogTab addTab(String serial) throws Exception {
		DeviceDescriptor device = descriptor(serial);
		return FxTest.call(() -> {
			logView.createNewLogTab(device, serial);
			// createNewLogTab selects the tab it adds, so the selected tab is the new one.
			return (LogTab) tabPane.getSelectionModel().getSelectedItem();
		});
	}

	private static LogTableView table(LogTab tab) {
		// The tab content is a BorderPane with the log table in the center and the toolbar HBox at
		// the top.
		return (LogTableView) ((BorderPane) tab.getContent()).getCenter();
	}

	private static HBox toolbar(LogTab tab) {
		return (HBox) ((BorderPane) tab.getContent()).getTop();
	}

	private static List<String> column(LogTab tab, java.util.function.Function<LogItem, String> value)
			throws Exception {
		return FxTest.call(() -> table(tab).getItems().stream().map(value).collect(Collectors.toList()));
	}

	private static boolean rows(LogTab tab, int count) throws Exception {
		return FxTest.waitUntil(() -> {
			try {
				// The size is read on the FX thread, and any failure counts as not yet reached.
				return FxTest.call(() -> table(tab).getItems().size()) == count;
			} catch (Exception e) {
				return false;
			}
		});
	}

	private static void click(Node node) throws Exception {
		// A single primary-button click delivered directly to the node.
		FxTest.run(() -> Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0,
				MouseButton.PRIMARY, 1, false, false, false, false, true, false, false, true, false, false, null)));
	}

	private static Path logFile(String serial) {
		return Paths.get(SmartDevelopmentBridge.getDevicesPath(), serial, "root/var/log/dlog.log");
	}

	/** How many dlog lines the emulator's log file holds. */
	private static int logged() throws Exception {
		// dlog lines begin with their date, so only lines starting with a digit are counted.
		return (int) Files.readAllLines(logFile(EMULATOR)).stream().filter(line -> line.matches("^\\d.*")).count();
	}

	@Test
	void tabStreamsTheDeviceLogParsedByItsPlatform() throws Exception {
		int logged = logged();
		LogTab tab = addTab(EMULATOR);
		assertTrue(rows(tab, logged));
		LogItem first = FxTest.call(() -> table(tab).getItems().get(0));
		assertEquals(List.of("12-17 09:00:00.100+0000", "info", "101", "101", "AUL", "app launched"),
				List.of(first.timeProperty().get(), first.levelProperty().get(), first.pidProperty().get(),
						first.tidProperty().get(), first.tagProperty().get(), first.messageProperty().get()));
		// A line appended while the tab is open must show up without reopening the tab.
		Files.writeString(logFile(EMULATOR), "12-17 09:00:02.000+0000 I/NET ( 404: 405): found\n",
				StandardOpenOption.APPEND);
		assertTrue(rows(tab, logged + 1));
		assertEquals("found", column(tab, item -> item.messageProperty().get()).get(logged));

		// The remote device has to be connected before its log can be read; it is disconnected in
		// the finally block.
		SmartDevelopmentBridge.createBridge().connect("127.0.0.1:26102");
		try {
			LogTab wearable = addTab("127.0.0.1:26102");
			assertTrue(rows(wearable, 3));
			// This device's parser leaves the tid empty and yields its own tags.
			assertEquals(List.of("", "", ""), column(wearable, item -> item.tidProperty().get()));
			assertEquals(List.of("AUL", "WATCH", "SENSOR"), column(wearable, item -> item.tagProperty().get()));
		} finally {
			SmartDevelopmentBridge.createBridge().disconnect("127.0.0.1:26102");
		}
	}

	@Test
	void platformWithoutVersionOrUnknownProfileHasNoParser() throws Exception {
		Path devices = Paths.get(SmartDevelopmentBridge.getDevicesPath());
		Files.createDirectories(devices.resolve("odd-1"));
		// "mobile" has no version after a dash, and watch-4.0 with profile watch has no parser;
		// each has its own exception message.
		Files.writeString(devices.resolve("odd-1/device.properties"), "platform=mobile\nprofile=mobile\n");
		Files.createDirectories(devices.resolve("odd-2"));
		Files.writeString(devices.resolve("odd-2/device.properties"), "platform=watch-4.0\nprofile=watch\n");
		try {
			assertEquals("cannot parse platform version for mobile", assertThrows(Exception.class,
					() -> new LogModel(descriptor("odd-1"), new LogMatcher())).getMessage());
			assertEquals("cannot create parser for watch-4.0", assertThrows(Exception.class,
					() -> new LogModel(descriptor("odd-2"), new LogMatcher())).getMessage());
		} finally {
			for (String odd : new String[] { "odd-1", "odd-2" }) {
				Files.delete(devices.resolve(odd + "/device.properties"));
				Files.delete(devices.resolve(odd));
			}
		}
	}

	private static Window filterPopup() throws Exception {
		// The open filter popup is the showing FilterPopup window, or null when there is none.
		return FxTest.call(() -> Window.getWindows().stream().filter(w -> w instanceof FilterPopup && w.isShowing())
				.findFirst().orElse(null));
	}

	/** Opens the column's popup, keeps only the given values checked, and saves. */
	private static List<String> filter(LogTab tab, int column, List<String> keep) throws Exception {
		// The column header graphic is a StackPane whose first child is the filter icon label, and
		// clicking it opens the popup.
		Label icon = (Label) ((StackPane) table(tab).getColumns().get(column).getGraphic()).getChildren().get(0);
		click(icon);
		assertTrue(FxTest.waitUntil(() -> {
			try {
				return filterPopup() != null;
			} catch (Exception e) {
				return false;
			}
		}));
		return FxTest.call(() -> {
			Parent root = (Parent) Window.getWindows().stream().filter(w -> w instanceof FilterPopup && w.isShowing())
					.map(w -> ((FilterPopup) w).getSkin().getNode()).findFirst().get();
			List<CheckBox> boxes = root.lookupAll(".check-box").stream().map(node -> (CheckBox) node)
					.collect(Collectors.toList());
			// The popup has one check box per distinct value; only the listed values stay checked,
			// then Save is fired.
			boxes.forEach(box -> box.setSelected(keep.contains(box.getText())));
			((javafx.scene.control.Button) FxTest.findLabeled(root, "Save").get()).fire();
			// Returns all box texts in their popup order, so the caller can check which values
			// were offered.
			return boxes.stream().map(CheckBox::getText).collect(Collectors.toList());
		});
	}

	private static Object filterIcon(LogTab tab, int column) throws Exception {
		// The icon image is compared by identity with the images from Images.get.
		return FxTest.call(() -> ((ImageView) ((Label) ((StackPane) table(tab).getColumns().get(column).getGraphic())
				.getChildren().get(0)).getGraphic()).getImage());
	}

	@Test
	void columnPopupsAndMessageFieldFilterTheRows() throws Exception {
		LogTab tab = addTab(EMULATOR);
		assertTrue(rows(tab, logged()));
		// The level column is index 1 and offers its values sorted; keeping error and warn leaves
		// 3 rows.
		assertEquals(List.of("debug", "error", "info", "warn"), filter(tab, 1, List.of("error", "warn")));
		assertTrue(rows(tab, 3));
		assertEquals(List.of("warn", "error", "warn"), column(tab, item -> item.levelProperty().get()));
		// The icon switches to the pressed image while the column is filtered and back to the
		// normal image once every value is checked again.
		assertSame(Images.get(ImageKind.ICON_FILTER_PRESS), filterIcon(tab, 1));

		// Tag filters combine with the level filter: NET together with error and warn leaves 1
		// row.
		assertEquals(List.of("AUL", "CAMERA", "NET", "WEBAPP"), filter(tab, 4, List.of("NET")));
		assertTrue(rows(tab, 1));
		filter(tab, 4, List.of("AUL", "CAMERA", "NET", "WEBAPP"));
		filter(tab, 1, List.of("debug", "error", "info", "warn"));
		assertTrue(rows(tab, logged()));
		assertSame(Images.get(ImageKind.ICON_FILTER_NOR), filterIcon(tab, 1));

		// The first toolbar child is the message field, and "slow" matches a single message.
		FxTest.run(() -> ((TextField) toolbar(tab).getChildren().get(0)).setText("slow"));
		assertTrue(rows(tab, 1));
		assertEquals("slow script", column(tab, item -> item.messageProperty().get()).get(0));
	}

	@Test
	void tabToolsRenameExportClearAndClose() throws Exception {
		LogTab tab = addTab(EMULATOR);
		assertTrue(rows(tab, logged()));
		CompletableFuture<Void> rename = FxTest.answer("OK", stage -> {
			Node name = stage.getScene().getRoot().lookup(".text-field");
			// The rename dialog opens with its text field focused.
			assertSame(name, stage.getScene().getFocusOwner());
			((TextField) name).setText("");
		});
		click(toolbar(tab).getChildren().get(1));
		rename.get();
		// An empty name makes the tab title fall back to the platform name.
		assertEquals("mobile-4.0", FxTest.call(tab::getText));

		FxTest.run(() -> ((TextField) toolbar(tab).getChildren().get(0)).setText("slow"));
		Path export = Files.createTempDirectory("export").resolve("slow.txt");
		// Queued without waiting, because the click opens a file chooser that chooseFile answers.
		javafx.application.Platform.runLater(() -> Event.fireEvent(toolbar(tab).getChildren().get(3), new MouseEvent(
				MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1, false, false, false, false, true, false,
				false, true, false, false, null)));
		FxTest.chooseFile(org.ixvanix.device.manager.Messages.LOG_TAB_DIALOG_TITLE_EXPORT_LOGS, export.toString(), true);
		assertTrue(FxTest.waitUntil(() -> export.toFile().length() > 0));
		// Export writes only the rows that pass the filters, one per line as "time level pid tid
		// tag: message".
		assertEquals(List.of("12-17 09:00:00.300+0000 warn 202 204 WEBAPP: slow script"), Files.readAllLines(export));

		// The third toolbar child clears the table.
		click(toolbar(tab).getChildren().get(2));
		assertTrue(rows(tab, 0));

		// The tab graphic closes the tab, which removes it from the pane and disables its toolbar.
		click(tab.getGraphic());
		assertFalse(FxTest.call(() -> tabPane.getTabs().contains(tab)));
		assertTrue(FxTest.call(() -> toolbar(tab).isDisabled()));
		// a closed tab does not start reading again when the settings change
		SettingsPageInfo.getInstance().setLogBufferSize(5000);
		// Gives any reading that the settings change might start 1.5 seconds to add logs.
		Thread.sleep(1500);
		assertTrue(tab.getLogModel().getLogs().isEmpty());
	}

	@Test
	void bufferKeepsTheConfiguredNumberOfLogs() throws Exception {
		// Written straight to the file, so the tab opens with a buffer of 3 and shows 3 rows
		// although the log holds more.
		Files.writeString(Paths.get(InstallDeviceInfo.getDeviceSettingsFilePath()), "LOG_BUFFER_SIZE=3\n");
		LogTab tab = addTab(EMULATOR);
		assertTrue(rows(tab, 3));
		SettingsPageInfo.getInstance().setLogBufferSize(2);
		// Lowering the size trims both the table and the model's list to 2.
		assertTrue(rows(tab, 2));
		assertEquals(2, tab.getLogModel().getLogs().size());
	}

	@Test
	void tabsOfADeviceStopAndReadAgainAsItGoesAndComesBack() throws Exception {
		DeviceDescriptor device = descriptor(EMULATOR);
		LogTab tab = addTab(EMULATOR);
		assertTrue(FxTest.call(() -> logView.hasLogTabs(device)));
		Path properties = Paths.get(SmartDevelopmentBridge.getDevicesPath(), EMULATOR, "device.properties");
		String online = Files.readString(properties);
		// Setting online=false in device.properties takes the device offline, and its tab disables
		// its toolbar.
		Files.writeString(properties, online.replace("online=true", "online=false"));
		assertTrue(FxTest.waitUntil(() -> toolbar(tab).isDisabled()));
		// Appended while the device is offline, so the line can only appear through reading again
		// after reconnecting.
		Files.writeString(logFile(EMULATOR), "12-17 09:00:03.000+0000 I/AUL ( 101: 101): back\n",
				StandardOpenOption.APPEND);
		Files.writeString(properties, online);
		assertTrue(FxTest.waitUntil(() -> !toolbar(tab).isDisabled()));
		// the log is read again from its start into an emptied tab: each line once
		assertTrue(rows(tab, logged()));
		assertEquals("back", column(tab, item -> item.messageProperty().get()).get(logged() - 1));
		IDevice back = FxTest.device(EMULATOR);
		assertTrue(back.isOnline());

		// Removes every tab of the device, so hasLogTabs becomes false and the pane is empty.
		FxTest.run(() -> logView.removeLogTabs(device));
		assertFalse(FxTest.call(() -> logView.hasLogTabs(device)));
		assertEquals(0, FxTest.call(() -> tabPane.getTabs().size()));
	}
}
