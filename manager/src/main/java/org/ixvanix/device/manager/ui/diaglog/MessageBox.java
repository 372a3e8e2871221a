/*
 * Shows modal dialogs built from this package's Dialog and ButtonType and returns the user's
 * answer. Each public method hands a lambda to onFxThread, which runs it on the JavaFX application
 * thread and passes its result back to the caller, who waits for it. messageDialog builds the
 * shared wrapped-label layout, and PRESSED_BUTTON makes the pressed ButtonType itself the result.
 * A failure while showing a box is logged and returns null, so callers get null as well as button
 * results.
 */
package org.ixvanix.device.manager.ui.diaglog;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.util.Callback;

import org.ixvanix.device.manager.InstallDeviceInfo;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.ui.diaglog.ButtonBar.ButtonData;

/**
 * Message boxes that wait for the user's answer. They may be called from any thread: off the
 * JavaFX thread, the box is shown on it and the caller waits for the answer.
 */
public class MessageBox {
	/**
	 * popupToCertificate compares the pressed button with this exact instance, so the same
	 * constant must be used both in the dialog and in the comparison.
	 */
	private static final ButtonType GO_TO_CERTIFICATE_MANAGER = new ButtonType(
			Messages.GO_TO_THE_CERTIFICATE_MANAGER, ButtonData.OTHER);
	private static final ButtonType COPY = new ButtonType(Messages.DUID_ALERT_COPY_BUTTON, ButtonData.OTHER);

	/**
	 * Passes the pressed button through unchanged, so a result can be compared by reference with
	 * the constants above.
	 */
	private static final Callback<ButtonType, ButtonType> PRESSED_BUTTON = new Callback<ButtonType, ButtonType>() {
		@Override
		public ButtonType call(ButtonType buttonType) {
			return buttonType;
		}
	};

	/**
	 * On the FX thread the box runs directly, because posting it with runLater and then blocking
	 * on get would wait for a task that cannot run until the wait ends. Elsewhere the FutureTask
	 * carries the result, or the box's exception wrapped by get, back to the waiting thread. Any
	 * exception, including an interrupted wait, is logged and gives null.
	 */
	private static <T> T onFxThread(Callable<T> box) {
		try {
			if (Platform.isFxApplicationThread()) {
				return box.call();
			}
			FutureTask<T> task = new FutureTask<T>(box);
			Platform.runLater(task);
			return task.get();
		} catch (Exception e) {
			DeviceLogger.getLogger().log(Level.WARNING, "Cannot show the message box", e);
			return null;
		}
	}

	private static Dialog<ButtonType> messageDialog(String title, String message, ButtonType... buttons) {
		Dialog<ButtonType> dialog = new Dialog<ButtonType>();
		dialog.setTitle(title);
		dialog.setResizable(false);
		Label label = new Label(message);
		label.setWrapText(true);
		// With wrapping on and a 480 maximum width, a long message grows downward instead of
		// widening the fixed-size dialog.
		label.setMaxWidth(480);
		label.setPadding(new Insets(20, 20, 10, 20));
		dialog.getDialogPane().setContent(label);
		dialog.getDialogPane().getButtonTypes().addAll(buttons);
		dialog.setResultConverter(PRESSED_BUTTON);
		return dialog;
	}

	/**
	 * Returns OK, or null when closed otherwise.
	 */
	public static ButtonType error(String title, String message) {
		return onFxThread(() -> messageDialog(title, message, ButtonType.OK).showAndWait());
	}

	/**
	 * Offers the given buttons and Cancel; returns the one pressed, or null when closed otherwise.
	 */
	public static ButtonType confirm(String title, String message, ButtonType... buttons) {
		return onFxThread(() -> {
			Dialog<ButtonType> dialog = messageDialog(title, message, buttons);
			// Cancel is added after the caller's buttons, so it is always on offer even when none
			// are passed.
			dialog.getDialogPane().addButonType(ButtonType.CANCEL);
			return dialog.showAndWait();
		});
	}

	public static CheckReturn fileExplorerInputBox(String title, String guideMessage, String initInputMessage) {
		return onFxThread(() -> {
			TextField input = new TextField(initInputMessage);
			Dialog<CheckReturn> dialog = new Dialog<CheckReturn>();
			dialog.setTitle(title);
			dialog.setResizable(false);
			VBox box = new VBox(8, new Label(guideMessage), input);
			box.setPadding(new Insets(20, 20, 10, 20));
			dialog.getDialogPane().setContent(box);
			dialog.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
			// Pairs whichever button closed the box with the field's text, so the text comes back
			// for Cancel too and callers must check the button.
			dialog.setResultConverter(buttonType -> new CheckReturn(buttonType, input.getText()));
			return dialog.showAndWait();
		});
	}

	/**
	 * A message with a button that starts the certificate manager.
	 */
	public static ButtonType popupToCertificate(String title, String message) {
		return onFxThread(() -> {
			ButtonType pressed = messageDialog(title, message, GO_TO_CERTIFICATE_MANAGER, ButtonType.CLOSE)
					.showAndWait();
			// This reference comparison works only because PRESSED_BUTTON returns the constant
			// instance unchanged.
			if (pressed == GO_TO_CERTIFICATE_MANAGER) {
				try {
					new ProcessBuilder(InstallDeviceInfo.getCertificateManagerPath()).start();
				} catch (IOException e) {
					DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
					// This runs inside the lambda, already on the FX thread, so the nested error
					// box is shown directly rather than posted and waited for.
					error(Messages.FILEDIALOG_ERROR_TITLE,
							Messages.CERTIFICATE_MANAGER_EXECUTABLE_START_ERROR + "\n" + e.getMessage());
				}
			}
			return pressed;
		});
	}

	/**
	 * Shows a device's serial and DUID, with a button that copies the DUID to the clipboard.
	 */
	public static ButtonType copyToClipboardAlert(String title, String name, String duid) {
		return onFxThread(() -> {
			Dialog<ButtonType> dialog = new Dialog<ButtonType>();
			dialog.setTitle(title);
			dialog.setResizable(false);
			GridPane grid = new GridPane();
			grid.setHgap(10);
			grid.setVgap(10);
			grid.setPadding(new Insets(20, 20, 10, 20));
			grid.addRow(0, new Label(Messages.DUID_ALERT_SERIAL_LABEL), new Label(name));
			grid.addRow(1, new Label(Messages.DUID_ALERT_DUID_LABEL), new Label(duid));
			dialog.getDialogPane().setContent(grid);
			dialog.getDialogPane().getButtonTypes().addAll(COPY, ButtonType.OK);
			dialog.setResultConverter(PRESSED_BUTTON);
			Button copy = dialog.getDialogPane().getButton(COPY);
			// The handler reaches the system clipboard, which JavaFX allows only on the FX thread;
			// onFxThread has already put this code there.
			copy.setOnAction(event -> {
				ClipboardContent content = new ClipboardContent();
				content.putString(duid);
				Clipboard.getSystemClipboard().setContent(content);
			});
			return dialog.showAndWait();
		});
	}
}
