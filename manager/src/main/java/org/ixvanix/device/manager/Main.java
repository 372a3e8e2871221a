/*
 * Starts the desktop device manager. main sets up the OS process identity, install info, logging
 * and a single-instance lock, then hands off to JavaFX launch, whose start callback builds the
 * window from FXML and starts the device bridge services. startTime is set in main and read by the
 * window's close handler to report usage in seconds. Any Throwable during startup is logged, shown
 * in a Swing dialog, and ends the process with status 1. start stores the stage and window in
 * static fields that other code reads through the getters.
 */
package org.ixvanix.device.manager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

import javax.swing.JOptionPane;

import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.service.impl.DeviceChangedListenerManager;
import org.ixvanix.device.manager.util.MacUtil;
import org.ixvanix.device.manager.util.OSUtil;
import org.ixvanix.library.sdkutils.util.RemoteLogger;

public class Main extends Application {

    public static final String ICON_FILE_NAME = "/res/device-256.png";
    private static final String PRODUCT_NAME = "Device Manager";
    private static long startTime;

    /**
     * Initialize the logger system
     */
    private static void initializeLogger() {
        // The log path comes from InstallDeviceInfo, so main must call
        // InstallDeviceInfo.initialize before this method.
        File logFile = new File(InstallDeviceInfo.getDeviceLogFilePath());

        // The existing log at this path is backed up before the file logger is attached to the
        // same file.
        DeviceLogger.makeBackupLog(Paths.get(logFile.getAbsolutePath()));

        DeviceLogger.getInstance().initialize();
        DeviceLogger.getInstance().setFileLogger(logFile);
        DeviceLogger.getInstance().setLevel(Level.ALL);

        DeviceLogger.getLogger().log(Level.INFO, "Start Device Manager!!");
    }

    /*
     * Singleton focus - To prevent multiple running instance
     */
    static void obtainLockFile() {
        // On success the pid is saved. Otherwise focus is sent to the running instance and the
        // process exits with status 0, so a second launch never reaches launch().
        if (SingletonFocusManager.acquireSingleton()) {
            System.out.println("The First Device Manager Running");
            DeviceLogger.getLogger().log(Level.INFO,
                    "The First Device Manager Running");
            SingletonFocusManager.saveSingletonPid();
        } else {
            System.out.println("Already Device Manager Running");
            DeviceLogger.getLogger().log(Level.INFO,
                    "Already Device Manager Running");
            SingletonFocusManager.setFocusToRCP();
            System.exit(0);
        }
    }

    /**
     * Main Method. Initialize instances And Add Gui.
     */
    public static void main(final String[] args) {
        try {
            if (OSUtil.isWin()) {
                OSUtil.setProcessAppUserModelID("DeviceManager");
            }
            // Logging is set up before the lock so both lock outcomes are written to the log. The
            // lock is taken before launch so a duplicate instance never opens a window.
            InstallDeviceInfo.initialize();
            initializeLogger();
            obtainLockFile();
            // Seconds since the epoch. The close handler subtracts this value, so a start of 1000
            // and a close at 1600 report 600 seconds of usage.
            startTime = System.currentTimeMillis() / 1000L;

            RemoteLogger.logAccess(PRODUCT_NAME);
            if (OSUtil.isMac()) {
                // The dock icon is set only on macOS. A failure there is logged and startup
                // continues.
                InputStream is = Main.class
                        .getResourceAsStream(ICON_FILE_NAME);

                if (is != null) {
                    try {
                        MacUtil.setDockIcon(is);
                    } catch (Exception e) {
                        DeviceLogger.getLogger().warning(
                                "Throw exception: " + e.getMessage());
                    }
                    is.close();
                }
            }
            // Blocks until the JavaFX application exits, calling start on the FX application
            // thread.
            launch(args);
        } catch (Throwable e) {
            // Catches Throwable so errors from startup or from launch are all reported before
            // exiting.
            DeviceLogger.getLogger().warning(
                    "Throw exception: " + e.getMessage());
            DeviceLogger.printStackTrace(e);

            try {
                // A null parent shows a standalone dialog. If the dialog itself fails, that is
                // only logged so the exit below still runs.
                JOptionPane.showMessageDialog(null,
                        "Unexpected exception occurred."
                                + StringResources.NEW_LINE
                                + StringResources.NEW_LINE
                                + "Exception: "
                                + StringResources.NEW_LINE + e.getMessage(),
                        PRODUCT_NAME,
                        JOptionPane.WARNING_MESSAGE);
            } catch (Exception ex) {
                DeviceLogger.getLogger().warning(
                        "Throw exception: " + ex.getMessage());
            }

            System.exit(1);
        }
    }

    /** Base style - Loaded once for all scenes */
    private final static URL BASE_CSS_URL = Main.class
            .getResource("/view/base.css");

    /**
     * The minimum sizes are applied to the stage, and the preferred sizes to the root pane.
     */
    private static final int MIN_WIDTH = 450;
    private static final int MIN_HEIGHT = 450;
    private static final int PREF_WIDTH = 654;
    private static final int PREF_HEIGHT = 610;

    /** Application stage */
    private static Stage primaryStage;
    private static Window mainWindow;

    private static Pane root;

    @Override
    public void start(final Stage stage)
            throws Exception {
        primaryStage = stage;

        // table_view.css is attached to the root pane, while base.css is added at scene level.
        root = FXMLLoader.load(getClass().getResource(
                "/view/DeviceManager.fxml"));
        root.getStylesheets().add(
                getClass().getResource("/view/table_view.css")
                        .toExternalForm());
        root.setPrefHeight(PREF_HEIGHT);
        root.setPrefWidth(PREF_WIDTH);
        final Scene scene = new Scene(root);
        scene.getStylesheets().addAll(getBaseCssUrl());
        stage.setTitle(PRODUCT_NAME);
        InputStream is = Main.class.getResourceAsStream(ICON_FILE_NAME);
        if (is != null) {
            stage.getIcons().add(new Image(is));
            is.close();
        }
        // Manually add "close:" event handler to let user ends the application manually
        stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                DeviceLogger.getLogger().log(Level.INFO, "Exit Device Manager!!");
                long endTime = System.currentTimeMillis() / 1000L;
                long usage = endTime - startTime;
                RemoteLogger.logUsage(PRODUCT_NAME, usage);
                SingletonFocusManager.releaseSingleton();
                Platform.exit();
                System.exit(0);
            }
        });
        stage.setScene(scene);
        stage.setMinHeight(MIN_HEIGHT);
        stage.setMinWidth(MIN_WIDTH);
        // After the scene is set, getWindow returns this stage.
        mainWindow = scene.getWindow();
        stage.show();
        // Device services start only after the window is shown: the bridge is initialized, the
        // listener manager is created, and then the SDB process starts.
        SDBConnectionService.initializeSmartDeviceBridge();
        new DeviceChangedListenerManager();
        SDBConnectionService.startSDBProcess();
    }

    public static Stage getPrimaryStage() {
        return primaryStage;
    }

    public static Window getMainWindow() {
        return mainWindow;
    }

    /**
     * Builds a new one-element list on each call, so a caller can add entries without affecting
     * other callers.
     */
    public static List<String> getBaseCssUrl() {
        List<String> list = new ArrayList<String>();
        list.add(BASE_CSS_URL.toExternalForm());
        return list;
    }
}
