/*
 * Shows an error dialog when no target device exists, with Close, create-emulator and
 * create-remote-device buttons. The message area is rebuilt as a bold headline with an explanatory
 * line beneath it. buttonPressed then launches the emulator manager, opens the remote device
 * manager dialog, or records the pressed id as the return code, and closes the dialog in each
 * case.
 */
package org.ixvanix.device.manager.connection.toolbar;

import java.io.IOException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.ixvanix.common.util.SWTUtil;
import org.ixvanix.device.manager.connection.TizenFonts;
import org.ixvanix.device.manager.connection.explorer.RemoteDeviceManagerDialog;
import org.ixvanix.device.manager.connection.explorer.action.ActionEmulatorManager;

public class NoTargetDialog extends MessageDialog {

    private static final Logger logger = LoggerFactory.getLogger(NoTargetDialog.class);

    /**
     * MessageDialog gives each button its index in this array as its id, so this order must stay
     * in step with the BTN_ ids, with Close at index 0.
     */
    private static String[]     dialogButtonLabels = new String[] { IDialogConstants.CLOSE_LABEL,
            Messages.CreateNewEmulator, Messages.CreateRemoteDevice };

    public static final int     BTN_CREATE_EMULATOR_ID      = 1;

    public static final int     BTN_CREATE_REMOTE_DEVICE_ID = 2;

    private Shell               shell;

    public NoTargetDialog(Shell parentShell) {
        super(parentShell, Messages.DialogTitle, null, Messages.DialogNoTarget,
                MessageDialog.ERROR, dialogButtonLabels, MessageDialog.OK);
        shell = parentShell;
    }

    @Override
    protected Control createMessageArea(Composite composite) {
        Image image = getImage();
        if (image != null) {
            imageLabel = new Label(composite, SWT.NULL);
            Color bg = imageLabel.getBackground();
            // Setting the image background to the label's background lets the transparent parts of
            // the error icon blend in.
            image.setBackground(bg);
            imageLabel.setImage(image);
            GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING).applyTo(imageLabel);
        }

        // message holds Messages.DialogNoTarget from the constructor, so both labels appear unless
        // that string is null.
        if (message != null) {
            Composite messageComposite = new Composite(composite, SWT.NONE);
            GridLayout layout = new GridLayout();
            messageComposite.setLayout(layout);
            messageLabel = new Label(messageComposite, getMessageLabelStyle());
            messageLabel.setFont(TizenFonts.getBoldFont());
            messageLabel.setText(Messages.DialogNoTarget);
            Label extraMsg = new Label(messageComposite, getMessageLabelStyle());
            extraMsg.setText(Messages.DialogNoTargetComment);
        }

        return composite;
    }

    @Override
    protected void buttonPressed(int buttonId) {
        switch (buttonId) {
        case BTN_CREATE_EMULATOR_ID:
            try {
                ActionEmulatorManager.startEmulatorManager();
            } catch (IOException e) {
                logger.error("Cannot launch emulator manager");
                MessageDialog.openError(getShell(), Messages.DialogTitle,
                        "Cannot launch emulator manager: " + e.getMessage());
            }
            // The dialog closes even when the emulator manager fails to start, after the failure
            // is logged and shown.
            close();
            break;
        case BTN_CREATE_REMOTE_DEVICE_ID:
            // This dialog closes first, and the new dialog takes its parent shell from SWTUtil
            // because close disposes this dialog's shell.
            close();
            RemoteDeviceManagerDialog dialog = new RemoteDeviceManagerDialog(SWTUtil.getShell());
            dialog.open();
            break;
        default:
            // Only this path sets the return code, so open returns the pressed id here, which is 0
            // for Close.
            setReturnCode(buttonId);
            close();
            break;
        }
    }

    /**
     * Blocks until the dialog closes, then returns its return code.
     */
    @Override
    public int open() {
        return super.open();
    }

}
