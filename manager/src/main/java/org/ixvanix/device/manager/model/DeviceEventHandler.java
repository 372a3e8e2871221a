/*
 * Runs device actions chosen in the device view, mostly off the JavaFX thread with a shared busy
 * flag. Most actions set isVisible to true, hand a Callable to SimpleExecutor.asynExecute and pass
 * the shared completionListener. That listener shows any non-empty result string as an error
 * dialog and then clears the flag. The log tab actions use their Callable only to post dialog work
 * back to the FX thread. Showing a DUID, opening a shell and permitting an install run directly on
 * the calling thread and do not touch the flag.
 */
package org.ixvanix.device.manager.model;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.logging.Level;

import javafx.application.Platform;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.control.TreeItem;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.control.FilePushPullController;
import org.ixvanix.device.manager.control.SDBAppLaunchCommand;
import org.ixvanix.device.manager.control.SDBFileSyncController;
import org.ixvanix.device.manager.controller.RemoteDeviceConnectController;
import org.ixvanix.device.manager.controller.TaskCompletionListener;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.data.DeviceStateType;
import org.ixvanix.device.manager.file.explorer.FileEntryTreeData;
import org.ixvanix.device.manager.file.explorer.FileEntryTreeItemWorker;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.logview.controller.FXMLLogViewController;
import org.ixvanix.device.manager.logview.view.CustomLogTabDialog;
import org.ixvanix.device.manager.resources.SimpleExecutor;
import org.ixvanix.device.manager.ui.diaglog.ButtonType;
import org.ixvanix.device.manager.ui.diaglog.FileDialogUtils;
import org.ixvanix.device.manager.ui.diaglog.MessageBox;
import org.ixvanix.sdblib.exception.SdbCommandRejectedException;
import org.ixvanix.sdblib.exception.TimeoutException;

public class DeviceEventHandler {

    /**
     * Busy flag for the progress indicator. It is set true when an action is queued and false when
     * the listener runs. Overlapping actions share this single flag, so the first one to finish
     * clears it.
     */
    private static SimpleBooleanProperty isVisible = new SimpleBooleanProperty(false);

    public static SimpleBooleanProperty getIsVisible() {
        return isVisible;
    }

    /**
     * Shared by every queued action. The Callable's result string is its error channel: an empty
     * string means success, and any other text is shown as the error message.
     */
    private static TaskCompletionListener<String> completionListener = new TaskCompletionListener<String>() {
        @Override
        public void completed(String result) {
            DeviceLogger.getLogger().fine("Stop progress indicator");
            if (!result.isEmpty()) {
                // The dialog is posted with Platform.runLater so that it opens on the JavaFX
                // thread, whatever thread delivers the completion.
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        MessageBox.error("Error", result);
                    }
                });
            }
            setProgress(false);
        }
    };

    private static void setProgress(boolean visible) {
        isVisible.set(visible);
    }

    public static void createFileExplorer(final DeviceItem deviceItem, final TreeItem<FileEntryTreeData> treeRoot) {
        // Unlike the other actions, a null item is checked only by an assert, which has no effect
        // when assertions are disabled. The item is used only for the log message; the worker
        // fills treeRoot.
        assert (deviceItem != null);

        DeviceLogger.getLogger().fine("Start progress indicator for file explorer view: " + deviceItem.getName());
        setProgress(true);
        SimpleExecutor.asynExecute(new Callable<String>() {
            @Override
            public String call() throws Exception {
                new FileEntryTreeItemWorker().create(treeRoot);
                return "";
            }
        }, completionListener);
    }

    public static void appInstallToDevice(final DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine("Start progress indicator for install app to device: ");
        // The file choice comes before the busy flag is set, so cancelling the chooser returns
        // without turning the progress indicator on.
        final File selectFile = FilePushPullController.getInstallAppPath();
        if (selectFile == null) {
            return;
        }
        setProgress(true);
        SimpleExecutor.asynExecute(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // Whatever text installApp returns reaches completionListener, so a non-empty
                // string from it is shown as an error dialog.
                return SDBAppLaunchCommand.installApp(deviceItem.getDeviceDescriptor().getIDevice(), selectFile);
            }
        }, completionListener);
    }

    public static void addLogTab(final DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine("Start progress indicator for add log tab: " + deviceItem.getName());
        setProgress(true);
        SimpleExecutor.asynExecute(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The dialog must run on the FX thread, so the background task only posts it and
                // returns "" at once. The completion listener therefore runs without waiting for
                // the dialog to close.
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        FXMLLogViewController logViewController = FXMLLogViewController.getInstance();
                        if (logViewController != null) {
                            DeviceDescriptor selectedDevice = deviceItem.getDeviceDescriptor();
                            CustomLogTabDialog customDialog = new CustomLogTabDialog(selectedDevice);
                            try {
                                // A null name means the dialog gave no name, and no tab is
                                // created. Exceptions from the dialog or tab creation are only
                                // logged.
                                String tabname = customDialog.showAndWait();
                                if (tabname != null) {
                                    logViewController.createNewLogTab(selectedDevice, tabname);
                                }
                            }  catch (Exception e) {
                                DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
                            }
                        }
                    }

                });
                return "";
            }
        }, completionListener);
    }

    public static void deleteLogTabs(final DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine("Start progress indicator for delete log tabs: " + deviceItem.getName());
        setProgress(true);
        SimpleExecutor.asynExecute(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Platform.runLater(new Runnable() {
                    @Override
                    public void run() {
                        FXMLLogViewController logViewController = FXMLLogViewController.getInstance();
                        if (logViewController != null) {
                            DeviceDescriptor selectedDevice = deviceItem.getDeviceDescriptor();
                            if (logViewController.hasLogTabs(selectedDevice)) {
                                ButtonType ret = FileDialogUtils.allowDeleteAllLogTabs(deviceItem.getDisplayDeviceName());
                                // Both a dismissed confirmation (null) and CANCEL leave the tabs
                                // in place. When the device has no tabs, an information dialog is
                                // shown instead.
                                if (ret == null || ret == ButtonType.CANCEL) {
                                    return;
                                }
                                logViewController.removeLogTabs(selectedDevice);
                            } else {
                                FileDialogUtils.impossibleDeleteAllLogTabs(deviceItem.getDisplayDeviceName());
                            }
                        }
                    }

                });
                return "";
            }
        }, completionListener);
    }

    public static void connectRemoteDevice(final DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine(
                "Start progress indicator for connect the remote device: " + deviceItem.getName());
        setProgress(true);
        SimpleExecutor.asynExecute(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The connect property is set to ONLINE before the connection is attempted, so the
                // view shows the new state even while the attempt is still running.
                deviceItem.connectProperty().setValue(DeviceStateType.ONLINE.name());
                RemoteDeviceConnectController.tryToConnectDevice(deviceItem);
                return "";
            }
        }, completionListener);
    }

    public static void disConnectRemoteDevice(final DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine(
                "Start progress indicator for disconnect the remote device: " + deviceItem.getName());
        setProgress(true);
        SimpleExecutor.asynExecute(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The connect property is set to OFFLINE before the disconnect is attempted.
                deviceItem.connectProperty().setValue(DeviceStateType.OFFLINE.name());
                RemoteDeviceConnectController.tryToDisConnectDevice(deviceItem);
                return "";
            }
        }, completionListener);
    }

    public static void showDUID(final DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine("Start progress indicator for show property: " + deviceItem.getName());
        try {
            // This runs on the caller's thread with no busy flag. If reading the DUID times out,
            // is rejected or fails with an I/O error, the failure is only logged at WARNING, and
            // no dialog appears.
            String duid = deviceItem.getDeviceDescriptor().getIDevice().getDUID();
            MessageBox.copyToClipboardAlert(Messages.Device_Table_Context_Menu_Label_DUID, deviceItem.getPort(), duid);
        } catch (TimeoutException e) {
            DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
        } catch (SdbCommandRejectedException e) {
            DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
        } catch (IOException e) {
            DeviceLogger.getLogger().log(Level.WARNING, e.getMessage());
        }
    }

    public static void openShell(DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine("Start progress indicator for open shell: " + deviceItem.getName());
        // This runs directly on the caller's thread. Despite the log message, the busy flag is not
        // set.
        SDBFileSyncController.openShellToDevice(deviceItem.getDeviceDescriptor().getIDevice());
    }

    public static void permitToInstall(DeviceItem deviceItem) {
        if (deviceItem == null) {
            return;
        }

        DeviceLogger.getLogger().fine("Start progress indicator for permit to install: " + deviceItem.getName());
        // The push is given a tree entry built from the device descriptor, and null as its second
        // argument. This runs on the caller's thread without setting the busy flag.
        FilePushPullController.pushToDeviceProfile(new FileEntryTreeData(deviceItem.getDeviceDescriptor()), null,
                deviceItem);
    }
}
