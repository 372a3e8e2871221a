/*
 * Checks the settings dialog's tabs. The general tab shows the tool and SDK data paths, and the
 * timeout and log buffer fields validate their input, showing a red message and keeping OK
 * disabled while a value is invalid. OK saves the values and notifies listeners, while Close saves
 * nothing. showAndWait does not return until the dialog closes, so open() runs it from a posted FX
 * task and hands its result back through a future. Meanwhile the test edits fields in later FX
 * tasks.
 */
package org.ixvanix.device.manager.ui.diaglog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.data.SettingsPageInfo;
import org.junit.jupiter.api.Test;

class SettingsDialogTest {

	/**
	 * Returns the children of one type from a tab's grid, in grid order, so index 0 is the first
	 * field or message text on that tab.
	 */
	private static List<Node> page(SettingsDialog dialog, int tab, Class<?> type) {
		TabPane tabs = (TabPane) dialog.getDialogPane().getCenter();
		return ((GridPane) tabs.getTabs().get(tab).getContent()).getChildren().stream().filter(type::isInstance)
				.collect(Collectors.toList());
	}

	private static CompletableFuture<String> open(SettingsDialog dialog) {
		CompletableFuture<String> result = new CompletableFuture<String>();
		// On the FX thread, showAndWait runs a nested event loop, so the later FxTest.run tasks
		// still execute while the dialog is open. The future completes with the dialog's result
		// once it closes.
		Platform.runLater(() -> result.complete(dialog.showAndWait()));
		return result;
	}

	@Test
	void okSavesValidValuesAndCloseSavesNothing() throws Exception {
		InstallDeviceInfo.initialize();
		// Removing the settings file makes the run start without values stored by an earlier run;
		// the file written by OK is removed again at the end.
		Files.deleteIfExists(Paths.get(InstallDeviceInfo.getDeviceSettingsFilePath()));
		AtomicInteger heard = new AtomicInteger();
		// The listener counts change notifications. Saving two changed values is expected to give
		// a count of 2.
		SettingsPageInfo.getInstance().addChangedListener(info -> heard.incrementAndGet());

		SettingsDialog dialog = FxTest.call(SettingsDialog::new);
		CompletableFuture<String> result = open(dialog);
		FxTest.run(() -> {
			List<Node> general = page(dialog, 0, TextField.class);
			assertEquals(InstallDeviceInfo.getToolDeviceBinPath(), ((TextField) general.get(0)).getText());
			assertEquals(InstallDeviceInfo.getTizenSDKDataPath(), ((TextField) general.get(1)).getText());
			// OK starts disabled, before any field has been edited.
			assertTrue(dialog.getDialogPane().getButton(ButtonType.OK).isDisabled());

			TextField timeout = (TextField) page(dialog, 1, TextField.class).get(0);
			Text timeoutMessage = (Text) page(dialog, 1, Text.class).get(0);
			// 100 is refused as a timeout with a red message, while 45000 is accepted and the
			// message turns black.
			timeout.setText("100");
			assertEquals(Messages.SETTINGS_DIALOG_INVALID_TIMOUT_MESSAGE, timeoutMessage.getText());
			assertEquals(Color.RED, timeoutMessage.getFill());
			assertTrue(dialog.getDialogPane().getButton(ButtonType.OK).isDisabled());
			timeout.setText("45000");
			assertEquals(Color.BLACK, timeoutMessage.getFill());

			TextField buffer = (TextField) page(dialog, 2, TextField.class).get(0);
			Text bufferMessage = (Text) page(dialog, 2, Text.class).get(0);
			// 100 is refused as a buffer size. After 7000, both values are valid and OK becomes
			// enabled.
			buffer.setText("100");
			assertEquals(Messages.SETTINGS_DIALOG_INVALID_BUFFER_SIZE_MESSAGE, bufferMessage.getText());
			assertTrue(dialog.getDialogPane().getButton(ButtonType.OK).isDisabled());
			buffer.setText("7000");
			assertFalse(dialog.getDialogPane().getButton(ButtonType.OK).isDisabled());
			dialog.getDialogPane().getButton(ButtonType.OK).fire();
		});
		// OK makes showAndWait return "success", and the singleton settings then hold 45000 and
		// 7000.
		assertEquals("success", result.get());
		assertEquals(45000, SettingsPageInfo.getInstance().getConnectionTimeout());
		assertEquals(7000, SettingsPageInfo.getInstance().getLogBufferSize());
		assertEquals(2, heard.get());

		SettingsDialog closed = FxTest.call(SettingsDialog::new);
		CompletableFuture<String> closedResult = open(closed);
		FxTest.run(() -> {
			((TextField) page(closed, 1, TextField.class).get(0)).setText("60000");
			closed.getDialogPane().getButton(ButtonType.CLOSE).fire();
		});
		assertNull(closedResult.get());
		assertEquals(45000, SettingsPageInfo.getInstance().getConnectionTimeout());
		Files.deleteIfExists(Paths.get(InstallDeviceInfo.getDeviceSettingsFilePath()));
	}
}
