/*
 * Lets the user put a remote device online by IP and port, and shows the bridge's remote devices
 * in a table. The table is filled when the dialog area is built and again after each Connect
 * press. Bridge rescans do not update it while the dialog is open. Each fill calls createBridge,
 * which starts the bridge and its monitor thread the first time and otherwise returns the running
 * one.
 */
package org.ixvanix.device.manager.connection.explorer;

import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.ixvanix.sdblib.IDevice;
import org.ixvanix.sdblib.SmartDevelopmentBridge;

/**
 * Connects a remote device (IP and port) through the bridge, and lists the bridge's remote
 * devices with their state.
 */
public class RemoteDeviceManagerDialog extends Dialog {
	/**
	 * Offset from CLIENT_ID so it does not clash with JFace's standard button ids; buttonPressed
	 * keys on it to keep the dialog open.
	 */
	public static final int CONNECT_ID = IDialogConstants.CLIENT_ID + 1;
	private static final String TITLE = "Remote Device Manager";

	private Text ipText;
	private Text portText;
	private Table table;

	public RemoteDeviceManagerDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(TITLE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite fields = new Composite(area, SWT.NONE);
		fields.setLayout(new GridLayout(2, false));
		ipText = field(fields, "IP", "");
		// The IP starts empty, so pressing Connect without typing sends ":26101".
		portText = field(fields, "Port", "26101");

		table = new Table(area, SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		for (String column : new String[] { "Name", "IP:Port", "State" }) {
			TableColumn tableColumn = new TableColumn(table, SWT.NONE);
			tableColumn.setText(column);
			tableColumn.setWidth(140);
		}
		refresh();
		return area;
	}

	private static Text field(Composite parent, String label, String value) {
		new Label(parent, SWT.NONE).setText(label);
		Text text = new Text(parent, SWT.BORDER);
		text.setText(value);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = 200;
		text.setLayoutData(data);
		return text;
	}

	/** Lists the bridge's remote devices. */
	private void refresh() {
		// Rows are rebuilt from scratch, so a device the bridge has dropped disappears; only
		// devices whose isRemote is true get a row.
		table.removeAll();
		SmartDevelopmentBridge bridge = SmartDevelopmentBridge.createBridge();
		for (IDevice device : bridge.getDevices()) {
			if (device.isRemote()) {
				new TableItem(table, SWT.NONE).setText(new String[] { device.getDeviceName(), device.getSerialNumber(),
						device.isOnline() ? "online" : "offline" });
			}
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, CONNECT_ID, "Connect", true);
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Connect leaves the dialog open so the refreshed table can be seen; every other button,
		// Close included, records its id as the return code and closes.
		if (buttonId == CONNECT_ID) {
			connect();
		} else {
			setReturnCode(buttonId);
			close();
		}
	}

	private void connect() {
		// The trimmed IP and port are joined with a colon, e.g. " myhost " and "26101 " give
		// "myhost:26101", the serial whose folder the bridge looks for.
		String ipPort = ipText.getText().trim() + ":" + portText.getText().trim();
		try {
			SmartDevelopmentBridge.createBridge().connect(ipPort);
		} catch (IOException e) {
			MessageDialog.openError(getShell(), TITLE, "Cannot connect " + ipPort + ": " + e.getMessage());
		}
		// Runs after a failure too; the bridge's connect rescans before it returns, so a success
		// already shows as online here.
		refresh();
	}
}
