/*
 * Exercises the remote device manager dialog. It adds and edits rows through the add and edit
 * sub-dialogs, checks that bad input is refused with a message box, and toggles a row's
 * connection. One dialog and its table are shared by all tests, opened once before them and closed
 * after them, so rows added by one test stay in place for the others. The helpers do their node
 * work on the FX thread through FxTest.call and FxTest.run, and they find sub-windows by title,
 * polling until the window shows.
 */
package org.ixvanix.device.manager.ui.diaglog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.model.RemoteDeviceItem;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RemoteDeviceManagerDialogTest {
	/**
	 * Shared across the tests. They are set in open() and read by the row, toggle and press
	 * helpers.
	 */
	private static RemoteDeviceManagerDialog dialog;
	private static TableView<RemoteDeviceItem> table;

	@SuppressWarnings("unchecked")
	@BeforeAll
	static void open() throws Exception {
		FxTest.device("127.0.0.1:26102");
		dialog = FxTest.call(() -> {
			RemoteDeviceManagerDialog remote = new RemoteDeviceManagerDialog();
			remote.show();
			return remote;
		});
		// lookup returns the first node in the dialog pane with the table-view style class.
		table = (TableView<RemoteDeviceItem>) dialog.getDialogPane().lookup(".table-view");
	}

	@AfterAll
	static void close() throws Exception {
		FxTest.run(dialog::close);
	}

	private static Stage window(String title) throws Exception {
		// The one-element array lets the lambda hand the found stage out. A failing FX call counts
		// as not found yet, so waitUntil polls again.
		Stage[] found = new Stage[1];
		assertTrue(FxTest.waitUntil(() -> {
			try {
				found[0] = FxTest.call(() -> (Stage) Window.getWindows().stream()
						.filter(w -> w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle()))
						.findFirst().orElse(null));
			} catch (Exception e) {
				return false;
			}
			return found[0] != null;
		}));
		return found[0];
	}

	private static void press(Node root, String button) throws Exception {
		FxTest.run(() -> ((Button) FxTest.findLabeled(root, button).get()).fire());
	}

	/**
	 * The text fields come back in scene order, which fill takes to be name, IP and port.
	 */
	private static List<TextField> fields(Stage sub) throws Exception {
		return FxTest.call(() -> sub.getScene().getRoot().lookupAll(".text-field").stream()
				.map(node -> (TextField) node).collect(Collectors.toList()));
	}

	private static void fill(Stage sub, String name, String ip, String port) throws Exception {
		List<TextField> fields = fields(sub);
		FxTest.run(() -> {
			fields.get(0).setText(name);
			fields.get(1).setText(ip);
			fields.get(2).setText(port);
		});
	}

	/**
	 * Matches a row on both IP and port, and returns null when no row matches.
	 */
	private static RemoteDeviceItem row(String ip, String port) throws Exception {
		return FxTest.call(() -> table.getItems().stream().filter(
				item -> item.ipProperty().get().equals(ip) && item.portProperty().get().equals(port))
				.findFirst().orElse(null));
	}

	private static Stage addDialog() throws Exception {
		press(dialog.getDialogPane(), Messages.REMOTE_DEVICE_MANAGER_ADD_DEVICE_BUTTON_TOOLTIP);
		return window(Messages.REMOTE_DEVICE_MANAGER_ADD_DEVICE_BUTTON_TOOLTIP);
	}

	@Test
	void addThenEditTheSelectedDevice() throws Exception {
		Stage add = addDialog();
		// The add dialog opens with the port field prefilled with 26101.
		assertEquals("26101", fields(add).get(2).getText());
		fill(add, "tv", "127.0.0.1", "26110");
		press(add.getScene().getRoot(), "Add");
		// A valid Add closes the sub-dialog, and a row with the given IP, port and name appears in
		// the table.
		assertFalse(FxTest.call(add::isShowing));
		RemoteDeviceItem item = row("127.0.0.1", "26110");
		assertEquals("tv", item.nameProperty().get());

		FxTest.run(() -> table.getSelectionModel().select(item));
		press(dialog.getDialogPane(), Messages.REMOTE_DEVICE_MANAGER_EDIT_DEVICE_BUTTON_TOOLTIP);
		Stage edit = window(Messages.REMOTE_DEVICE_MANAGER_EDIT_DEVICE_BUTTON_TOOLTIP);
		assertEquals(List.of("tv", "127.0.0.1", "26110"),
				fields(edit).stream().map(TextField::getText).collect(Collectors.toList()));
		fill(edit, "tv-2", "127.0.0.1", "26111");
		press(edit.getScene().getRoot(), "Save");
		assertFalse(FxTest.call(edit::isShowing));
		// Save changes the same selected item in place, so the item fetched before the edit shows
		// the new name and port.
		assertEquals("tv-2", item.nameProperty().get());
		assertEquals("26111", item.portProperty().get());
	}

	@Test
	void wrongInputIsRefusedWithItsMessage() throws Exception {
		Stage add = addDialog();
		// Each case holds a name, an IP, a port and the expected message: a blank name, an IP with
		// an octet over 255, a port over 65535, and the IP and port of the existing 26102 row.
		String[][] wrong = { { " ", "127.0.0.1", "26120", Messages.REMOTE_DEVICE_MANAGER_EMPTYNAME },
				{ "a", "300.0.0.1", "26120", "\"300.0.0.1\" " + Messages.REMOTE_DEVICE_MANAGER_INVALIDIP },
				{ "a", "127.0.0.1", "65536", "\"65536\" " + Messages.REMOTE_DEVICE_MANAGER_INVALIDPORT },
				{ "a", "127.0.0.1", "26102", "127.0.0.1:26102\n" + Messages.REMOTE_DEVICE_MANAGER_ADD_DEVICE_SAMEVALUE } };
		for (String[] input : wrong) {
			fill(add, input[0], input[1], input[2]);
			CompletableFuture<Void> error = FxTest.answer("OK", stage -> assertTrue(
					FxTest.findLabeled(stage.getScene().getRoot(), input[3]).isPresent(), input[3]));
			Platform.runLater(() -> ((Button) FxTest.findLabeled(add.getScene().getRoot(), "Add").get()).fire());
			error.get();
			// A refused Add leaves the sub-dialog open, so the same one is refilled for the next
			// case and finally cancelled.
			assertTrue(FxTest.call(add::isShowing));
		}
		press(add.getScene().getRoot(), "Cancel");
	}

	private static ToggleButton toggle(RemoteDeviceItem item) throws Exception {
		return FxTest.call(() -> {
			// layout makes the table create its cells, so the toggle buttons exist for the lookup.
			// Each toggle's parent is a TableCell, and its row item is compared by identity with
			// the wanted item.
			table.layout();
			return table.lookupAll(".toggle-button").stream().map(node -> (ToggleButton) node)
				.filter(t -> ((TableCell<?, ?>) t.getParent()).getTableRow().getItem() == item).findFirst().get();
		});
	}

	@Test
	void connectionToggleConnectsAndDisconnectsTheRow() throws Exception {
		IDevice device = FxTest.device("127.0.0.1:26102");
		RemoteDeviceItem item = row("127.0.0.1", "26102");
		assertFalse(item.connectionProperty().get());
		ToggleButton toggle = toggle(item);
		FxTest.run(toggle::fire);
		// The connection state is polled because it is expected to change after fire returns, both
		// on the device and on the row's property.
		assertTrue(FxTest.waitUntil(() -> device.isOnline() && item.connectionProperty().get()));
		FxTest.run(toggle::fire);
		assertTrue(FxTest.waitUntil(() -> !device.isOnline() && !item.connectionProperty().get()));

		// Port 26199 has no device, so connecting fails with a message ending in the
		// connect-failure text. The toggle is then expected to turn unselected and enabled again.
		assertTrue(FxTest.call(() -> dialog.addDeviceInfo("gone", "127.0.0.1", "26199")));
		ToggleButton gone = toggle(row("127.0.0.1", "26199"));
		CompletableFuture<Void> error = FxTest.answer("OK", stage -> assertTrue(stage.getScene().getRoot()
				.lookupAll(".label").stream().anyMatch(label -> ((javafx.scene.control.Label) label).getText()
						.endsWith(Messages.REMOTE_DEVICE_MANAGER_CONNECT_FAILURE))));
		FxTest.run(gone::fire);
		error.get();
		assertTrue(FxTest.waitUntil(() -> !gone.isSelected() && !gone.isDisabled()));

		// connected elsewhere: the row shows it when the dialog opens again
		SmartDevelopmentBridge.createBridge().connect("127.0.0.1:26102");
		try {
			// The check is on the item from the shared dialog's table, which opening a new dialog
			// is expected to update to connected.
			FxTest.call(RemoteDeviceManagerDialog::new);
			assertTrue(item.connectionProperty().get());
		} finally {
			// Disconnecting in finally leaves the device offline for the other tests, whatever the
			// assertion gave.
			SmartDevelopmentBridge.createBridge().disconnect("127.0.0.1:26102");
		}
	}
}
