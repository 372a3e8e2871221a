/*
 * Drives the message boxes of FileDialogUtils and MessageBox and checks the button or text that
 * each call returns. A box does not return until it is answered. Each check therefore first arms
 * FxTest.answer with the label of the button to press and a check of the box's stage, then calls
 * the box, then waits on the answer's future so that a failed check inside it fails the test.
 */
package org.ixvanix.device.manager.ui.diaglog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CompletableFuture;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;

import org.ixvanix.device.manager.FxTest;
import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Messages;
import org.junit.jupiter.api.Test;

/**
 * The boxes are called from this test's thread, a worker thread, as the device actions call them.
 */
class MessageBoxTest {

	@Test
	void errorAndConfirmGiveThePressedButton() throws Exception {
		CompletableFuture<Void> answer = FxTest.answer("OK", stage -> {
			assertEquals(Messages.FILEDIALOG_ERROR_TITLE, stage.getTitle());
			assertTrue(FxTest.findLabeled(stage.getScene().getRoot(),
					Messages.FILEDIALOG_OPEN_SHELL_ERROR_MESSAGE + "\nno terminal").isPresent());
		});
		// The error box shows its fixed message with the given detail on its own line, and
		// pressing OK returns ButtonType.OK.
		assertEquals(ButtonType.OK, FileDialogUtils.openShellErrorMessage("no terminal"));
		answer.get();

		// The overwrite question also offers Yes, No and Cancel, and pressing "Yes to All" returns
		// YESTOALL.
		answer = FxTest.answer("Yes to All", stage -> {
			assertTrue(FxTest.findLabeled(stage.getScene().getRoot(), "a.txt already exists. Overwrite it?").isPresent());
			for (String button : new String[] { "Yes", "No", "Cancel" }) {
				assertTrue(FxTest.findLabeled(stage.getScene().getRoot(), button).isPresent());
			}
		});
		assertEquals(ButtonType.YESTOALL, FileDialogUtils.checkOverwrite("a.txt"));
		answer.get();

		// With no button label to press, the delete question is expected to return null.
		answer = FxTest.answer(null, stage -> {
		});
		assertNull(FileDialogUtils.allowDeleteToFileAndFolder("a.txt"));
		answer.get();
	}

	@Test
	void inputBoxGivesButtonAndText() throws Exception {
		CompletableFuture<Void> answer = FxTest.answer("OK", stage -> {
			TextField field = (TextField) stage.getScene().getRoot()
					.lookup(".text-field");
			assertEquals("old", field.getText());
			field.setText("new name");
		});
		// The input box returns a CheckReturn holding both the pressed button and the text as
		// edited inside the box, here "new name".
		CheckReturn ret = FileDialogUtils.inputMessageBox("Rename", "Enter the new name.", "old");
		answer.get();
		assertEquals(ButtonType.OK, ret.getButtonType());
		assertEquals("new name", ret.getText());
	}

	@Test
	void certificatePopupStartsTheCertificateManagerOrSaysWhyNot() throws Exception {
		// started.log beside the certificate manager path is expected to appear once the manager
		// has started. It is deleted first so that a file left by an earlier run cannot pass the
		// check, and its appearance is polled because it may come after the popup returns.
		Path started = Paths.get(InstallDeviceInfo.getCertificateManagerPath()).resolveSibling("started.log");
		Files.deleteIfExists(started);
		CompletableFuture<Void> answer = FxTest.answer(Messages.GO_TO_THE_CERTIFICATE_MANAGER, stage -> {
		});
		FileDialogUtils.permitToInstallErrorMessageToPopup("no active profile");
		answer.get();
		assertTrue(FxTest.waitUntil(() -> Files.exists(started)));

		String sdk = System.getProperty(InstallDeviceInfo.SDK_PATH_PROPERTY);
		// Pointing the SDK path property at a missing folder makes the start fail, so a second box
		// showing the start error must follow. The finally block restores the property for the
		// other tests.
		System.setProperty(InstallDeviceInfo.SDK_PATH_PROPERTY, sdk + "-missing");
		try {
			answer = FxTest.answer(Messages.GO_TO_THE_CERTIFICATE_MANAGER, stage -> {
			});
			// thenCompose arms the OK answer for the error box only after the first box has been
			// answered.
			CompletableFuture<Void> error = answer.thenCompose(done -> FxTest.answer("OK",
					stage -> assertTrue(stage.getScene().getRoot().lookupAll(".label").stream().anyMatch(label -> ((Label) label)
							.getText().startsWith(Messages.CERTIFICATE_MANAGER_EXECUTABLE_START_ERROR)))));
			FileDialogUtils.permitToInstallInfoMessageToPopup("no active profile");
			error.get();
		} finally {
			System.setProperty(InstallDeviceInfo.SDK_PATH_PROPERTY, sdk);
		}
	}

	@Test
	void duidBoxCopiesTheDuid() throws Exception {
		CompletableFuture<Void> answer = FxTest.answer("OK", stage -> {
			assertTrue(FxTest.findLabeled(stage.getScene().getRoot(), "emulator-26101").isPresent());
			((Button) FxTest.findLabeled(stage.getScene().getRoot(), Messages.DUID_ALERT_COPY_BUTTON)
					.get()).fire();
			// Firing the copy button puts the DUID on the system clipboard before OK is pressed.
			assertEquals("DUID-1", Clipboard.getSystemClipboard().getString());
		});
		assertEquals(ButtonType.OK, MessageBox.copyToClipboardAlert("DUID", "emulator-26101", "DUID-1"));
		answer.get();
	}
}
