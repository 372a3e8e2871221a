/*
 * Turns a log tab's toolbar actions into work on its LogModel: the message filter, tab renaming
 * through a dialog, clearing, and exporting the matched logs to a text file. The controller keeps
 * only the model passed to its constructor, and LogTab calls its methods from UI event handlers.
 */
package org.ixvanix.device.manager.logview.controller;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import javafx.stage.FileChooser;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.logview.data.Log;
import org.ixvanix.device.manager.logview.data.LogModel;
import org.ixvanix.device.manager.logview.view.EditLogTabDialog;
import org.ixvanix.device.manager.ui.diaglog.MessageBox;

public class LogTabToolBarController {
	private LogModel logModel;
	private String FILE_DIALOG_TITLE = Messages.LOG_TAB_DIALOG_TITLE_EXPORT_LOGS;
	private String FILE_DIALOG_EXTENSION_TXT = Messages.LOG_TAB_DIALOG_EXTENSION_TXT;
	private String FILE_DIALOG_FILE_NAME_POST_FIX = Messages.LOG_TAB_DIALOG_FILE_NAME_POSTFIX;

	public LogTabToolBarController(LogModel model) {
		logModel = model;
	}

	/**
	 * An empty text gives an empty criterion list, not a list holding one empty string, so
	 * clearing the field sets no message criterion; typing "abc" sets ["abc"].
	 */
	public void changeMessageFilter(String newValue) {
		ArrayList<String> messages = new ArrayList<>();
		if (!newValue.isEmpty()) {
			messages.add(newValue);
		} 
		logModel.setMessageCriterion(messages);
	}

	/**
	 * Returns whatever the edit dialog yields: null on cancel, the device's platform name when OK
	 * is pressed with a blank field, otherwise the typed text.
	 */
	public String getNewTabName(String tabname, DeviceDescriptor deviceDescriptor) {
		EditLogTabDialog dialog = new EditLogTabDialog(tabname, deviceDescriptor);
		return dialog.showAndWait();
	}

	public void clearLog() {
		logModel.clearAllLogs();
	}

	public void exportLogToFile(String tabname) {
		FileChooser fileChooser = new FileChooser();
	     
	    fileChooser.setTitle(FILE_DIALOG_TITLE);
	    fileChooser.getExtensionFilters().add(
	    		new FileChooser.ExtensionFilter(FILE_DIALOG_EXTENSION_TXT, "*." + FILE_DIALOG_EXTENSION_TXT));
	    // The suggested name is the tab name, then the postfix, a dot and the extension; the
	    // filter pattern uses the same extension after "*.".
	    fileChooser.setInitialFileName(tabname + FILE_DIALOG_FILE_NAME_POST_FIX + "." + FILE_DIALOG_EXTENSION_TXT);
	    // No owner window is given; the result is null when the user cancels, and then nothing is
	    // written.
	    File file = fileChooser.showSaveDialog(null);
        if (file != null) {
        	String filename = file.getAbsolutePath();
        	// PrintWriter(String) creates or truncates the file. Closing the inner BufferedWriter
        	// first flushes the buffered lines. PrintWriter keeps its write errors to checkError. Any
        	// failure is printed to stdout and shown in an error dialog.
        	try (PrintWriter writer = new PrintWriter(filename)) {
    			try (BufferedWriter bufferedWriter = new BufferedWriter(writer)) {
    				// Only logs that pass the current matcher are written, each as its toString on
    				// its own line.
    				ArrayList<Log> logs = logModel.getMatchedLogs();
    				for (Log log : logs) {
    					bufferedWriter.write(log.toString());
    					bufferedWriter.newLine();
    				}
    			} 
    			// The inner try has already closed at this point, so errors from its final flush
    			// show up here.
    			if (writer.checkError()) {
    				throw new IOException("Cannot write " + filename);
    			}
    		} catch (Exception e) {
    			System.out.println(e.getMessage());
    			MessageBox.error(Messages.FileDialog_Error_Title, e.getMessage());
    		}
        }
	}
}
