/*
 * Sets up java.util.logging for the program. Callers log through the manager's logger, while one
 * file handler sits on the parent org.ixvanix logger. initialize sets the line format and drops
 * any earlier handler, and setFileLogger attaches a new handler. setLevel sets both loggers and
 * the handler, so call it after setFileLogger, or the handler keeps its default level. Call
 * makeBackupLog before setFileLogger so the previous file is renamed rather than overwritten.
 */
package org.ixvanix.device.manager.logging;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * The device manager's log, on java.util.logging. The log file takes the records of the program's
 * own loggers (those under org.ixvanix), not the libraries'.
 */
public class DeviceLogger {
	private static final Logger LOGGER = Logger.getLogger("org.ixvanix.device.manager");
	private static final Logger PROGRAM_LOGGER = Logger.getLogger("org.ixvanix");
	private static final DeviceLogger instance = new DeviceLogger();
	private static final String BACKUP_SUFFIX = ".bak";

	private FileHandler fileHandler;

	public static Logger getLogger() {
		return LOGGER;
	}

	public static DeviceLogger getInstance() {
		return instance;
	}

	public void initialize() {
		// SimpleFormatter arguments: 1 is the record time, 4 the level, 3 the logger name, 5 the
		// message and 6 the exception. The property must be set before setFileLogger creates its
		// SimpleFormatter.
		System.setProperty("java.util.logging.SimpleFormatter.format",
				"%1$tF %1$tT %4$s %3$s: %5$s%6$s%n");
		// Closing and removing the old handler lets initialize run again without two handlers
		// writing the same records.
		if (fileHandler != null) {
			PROGRAM_LOGGER.removeHandler(fileHandler);
			fileHandler.close();
			fileHandler = null;
		}
	}

	public void setFileLogger(File logFile) {
		try {
			// Creates the log folder first, because FileHandler needs the folder to exist.
			logFile.getParentFile().mkdirs();
			// Append is false, so each start truncates the file; this is why makeBackupLog keeps
			// the previous one.
			fileHandler = new FileHandler(logFile.getAbsolutePath(), false);
			fileHandler.setFormatter(new SimpleFormatter());
			// Records from any logger under org.ixvanix reach this handler by propagating up to
			// the parent.
			PROGRAM_LOGGER.addHandler(fileHandler);
		} catch (IOException e) {
			LOGGER.log(Level.WARNING, "Cannot write the log file " + logFile, e);
		}
	}

	public void setLevel(Level level) {
		PROGRAM_LOGGER.setLevel(level);
		LOGGER.setLevel(level);
		if (fileHandler != null) {
			fileHandler.setLevel(level);
		}
	}

	/**
	 * Keeps the previous log as a backup beside it (the name plus ".bak"), before a new log starts.
	 */
	public static void makeBackupLog(Path logPath) {
		if (Files.isRegularFile(logPath)) {
			try {
				// For example, app.log becomes app.log.bak, replacing any older backup.
				Files.move(logPath, logPath.resolveSibling(logPath.getFileName() + BACKUP_SUFFIX),
						StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				LOGGER.log(Level.WARNING, "Cannot keep the previous log " + logPath, e);
			}
		}
	}

	public static void printStackTrace(Throwable t) {
		LOGGER.log(Level.SEVERE, t.toString(), t);
	}
}
