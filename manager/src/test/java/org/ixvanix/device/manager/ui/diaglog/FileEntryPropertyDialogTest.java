/*
 * Opens the property dialog for a file and for a symbolic link to it on the emulator-26101 device,
 * then checks the labels on the info tab and the rows of the permission table. The permissions and
 * dates are first set on the host files under the device's root/ folder, so the dialog has to read
 * them back through FileEntry. All dialog building and node inspection runs on the FX thread
 * inside FxTest.run.
 */
package org.ixvanix.device.manager.ui.diaglog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.nio.file.attribute.PosixFilePermissions;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.TabPane;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.model.FileEntryPermissionItem;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.ixvanix.sdblib.service.FileEntry;
import org.junit.jupiter.api.Test;

class FileEntryPropertyDialogTest {

	@Test
	void infoAndPermissionOfADeviceFile() throws Exception {
		IDevice device = FxTest.device("emulator-26101");
		FileEntry file = device.getFileEntry("/home/developer/notes.txt");
		Path notes = Paths.get(SmartDevelopmentBridge.getDevicesPath(), "emulator-26101/root/home/developer/notes.txt");
		// With "rw-r---wx", user has read and write, group has read only, and other has write and
		// execute. This traces to the expected rows "User OOX", "Group OXX" and "Other XOO", where
		// O marks a granted bit.
		Files.setPosixFilePermissions(notes, PosixFilePermissions.fromString("rw-r---wx"));
		// a link shows its own size and date, not its target's
		Files.setLastModifiedTime(notes, FileTime.fromMillis(0));
		// The link's target text is the relative "notes.txt", which is 9 characters, so the info
		// tab is expected to show "9 bytes" for the link.
		Path linkPath = Files.createSymbolicLink(notes.resolveSibling("link_to_notes"), Paths.get("notes.txt"));
		FileEntry link = device.getFileEntry("/home/developer/link_to_notes");
		// NOFOLLOW_LINKS reads the link's own modification time rather than the target's, which
		// was moved to the epoch. The value is formatted to the minute, as the info tab is
		// expected to show it.
		String linkDate = new SimpleDateFormat("yyyy-MM-dd HH:mm")
				.format(Files.getLastModifiedTime(linkPath, LinkOption.NOFOLLOW_LINKS).toMillis());

		FxTest.run(() -> {
			FileEntryPropertyDialog dialog = new FileEntryPropertyDialog(file);
			// The dialog's center is a TabPane whose first tab holds the info pane and whose
			// second holds the permission pane.
			TabPane tabs = (TabPane) dialog.getDialogPane().getCenter();
			BorderPane info = (BorderPane) tabs.getTabs().get(0).getContent();
			for (String shown : new String[] { "/home/developer/notes.txt", "File", "34 bytes",
					file.getDate() + " " + file.getTime() }) {
				assertTrue(FxTest.findLabeled(info, shown).isPresent(), shown);
			}
			BorderPane linkInfo = (BorderPane) ((TabPane) new FileEntryPropertyDialog(link).getDialogPane().getCenter())
					.getTabs().get(0).getContent();
			for (String shown : new String[] { "Link", "9 bytes", linkDate }) {
				assertTrue(FxTest.findLabeled(linkInfo, shown).isPresent(), shown);
			}

			BorderPane permission = (BorderPane) tabs.getTabs().get(1).getContent();
			@SuppressWarnings("unchecked")
			TableView<FileEntryPermissionItem> table = (TableView<FileEntryPermissionItem>) ((VBox) permission
					.getCenter()).getChildren().get(0);
			// Each row is reduced to its item name followed by its read, write and execute flags,
			// for example "User OOX".
			List<String> rows = table.getItems().stream().map(item -> item.itemProperty().get() + " "
					+ item.readProperty().get() + item.writeProperty().get() + item.executeProperty().get())
					.collect(Collectors.toList());
			assertEquals(List.of("User OOX", "Group OXX", "Other XOO"), rows);
		});
	}
}
