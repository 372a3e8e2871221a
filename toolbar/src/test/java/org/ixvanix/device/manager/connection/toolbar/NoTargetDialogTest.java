/*
 * Tests the no-target dialog by driving its SWT widgets directly. Each test first arms a timer
 * callback that polls for a visible shell with a given title. When the shell appears, the callback
 * reads its labels and buttons or presses buttons by their text. The test thread then blocks in
 * open(), whose event loop runs those callbacks, so the callbacks must be registered before open()
 * is called. Controls are found by a depth-first walk of each shell's children.
 */
package org.ixvanix.device.manager.connection.toolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.ixvanix.device.manager.connection.explorer.action.ActionEmulatorManager;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;
import org.junit.jupiter.api.Test;

class NoTargetDialogTest {
	private final Display display = Display.getDefault();

	/** Once a shell with the title shows, runs the action on it (in the dialog's event loop). */
	private void whenShown(String title, Consumer<Shell> action) {
		whenShown(title, null, action);
	}

	private void whenShown(String title, Shell other, Consumer<Shell> action) {
		// The callback re-arms itself every 100 ms until a matching shell appears. Skipping the
		// other shell lets a nested message box with the same title as its parent be told apart
		// from the parent.
		display.timerExec(100, () -> {
			for (Shell shell : display.getShells()) {
				if (shell != other && shell.isVisible() && title.equals(shell.getText())) {
					action.accept(shell);
					return;
				}
			}
			whenShown(title, other, action);
		});
	}

	private static List<Control> controls(Composite parent) {
		List<Control> all = new ArrayList<Control>();
		for (Control child : parent.getChildren()) {
			all.add(child);
			if (child instanceof Composite) {
				all.addAll(controls((Composite) child));
			}
		}
		return all;
	}

	private static void press(Shell shell, String text) {
		for (Control control : controls(shell)) {
			if (control instanceof Button && text.equals(((Button) control).getText())) {
				// The selection listeners are fired directly with an empty event, so the test does
				// not depend on focus or a real mouse click.
				control.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		// Fails the test when no button in the whole tree has the requested text.
		throw new AssertionError("no button " + text);
	}

	private static List<String> texts(Shell shell) {
		List<String> texts = new ArrayList<String>();
		for (Control control : controls(shell)) {
			if (control instanceof Label) {
				texts.add(((Label) control).getText());
			} else if (control instanceof Button) {
				texts.add(((Button) control).getText());
			}
		}
		return texts;
	}

	@Test
	void showsTheNoTargetMessageAndCloseReturnsItsId() {
		List<String> shown = new ArrayList<String>();
		whenShown(Messages.DialogTitle, shell -> {
			shown.addAll(texts(shell));
			press(shell, IDialogConstants.CLOSE_LABEL);
		});
		// open() returns only after the callback presses Close, and Close is expected to yield
		// return code 0.
		assertEquals(0, new NoTargetDialog(new Shell(display)).open());
		assertTrue(shown.containsAll(List.of(Messages.DialogNoTarget, Messages.DialogNoTargetComment,
				IDialogConstants.CLOSE_LABEL, Messages.CreateNewEmulator, Messages.CreateRemoteDevice)), shown.toString());
	}

	@Test
	void createNewEmulatorStartsTheEmulatorManager() throws Exception {
		// Success is detected by a started.log file created beside the emulator manager
		// executable. The file is deleted first so that a leftover one from an earlier run cannot
		// pass the test.
		Path started = Paths.get(ActionEmulatorManager.getEmulatorManagerPath()).resolveSibling("started.log");
		Files.deleteIfExists(started);
		whenShown(Messages.DialogTitle, shell -> press(shell, Messages.CreateNewEmulator));
		new NoTargetDialog(new Shell(display)).open();
		// The test polls for up to 10 seconds because the launched program writes the file
		// asynchronously.
		long deadline = System.currentTimeMillis() + 10000;
		while (!Files.exists(started) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertTrue(Files.exists(started));
	}

	private static void fill(Shell shell, String... values) {
		int i = 0;
		// Values go to Text widgets in tree order, so here the first value is the host and the
		// second is the port. More Text widgets than values throws ArrayIndexOutOfBoundsException.
		for (Control control : controls(shell)) {
			if (control instanceof Text) {
				((Text) control).setText(values[i++]);
			}
		}
	}

	@Test
	void createRemoteDeviceConnectsThroughTheBridgeOrSaysWhyNot() {
		List<String> error = new ArrayList<String>();
		whenShown(Messages.DialogTitle, shell -> press(shell, Messages.CreateRemoteDevice));
		whenShown("Remote Device Manager", remote -> {
			fill(remote, "127.0.0.1", "26102");
			press(remote, "Connect");
			fill(remote, "127.0.0.1", "26199");
			// The watcher for the error box is armed before the second Connect press, because that
			// box opens during the press.
			whenShown("Remote Device Manager", remote, box -> {
				error.addAll(texts(box));
				press(box, IDialogConstants.OK_LABEL);
				press(remote, IDialogConstants.CLOSE_LABEL);
			});
			press(remote, "Connect");
		});
		new NoTargetDialog(new Shell(display)).open();
		IDevice device = null;
		for (IDevice each : SmartDevelopmentBridge.createBridge().getDevices()) {
			// A connected device's serial is expected in the form host:port.
			if (each.getSerialNumber().equals("127.0.0.1:26102")) {
				device = each;
			}
		}
		assertTrue(device.isOnline());
		assertTrue(error.stream().anyMatch(text -> text.contains("127.0.0.1:26199")), error.toString());
	}
}
