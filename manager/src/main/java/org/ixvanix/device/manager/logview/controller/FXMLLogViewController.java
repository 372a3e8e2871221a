package org.ixvanix.device.manager.logview.controller;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.logview.view.LogTab;

/**
 * The log view: a tab a log of a device.
 */
public class FXMLLogViewController implements Initializable {
	private static FXMLLogViewController instance;

	@FXML
	private TabPane logTabPane;

	/**
	 * The log view that was loaded last, or null before one is.
	 */
	public static FXMLLogViewController getInstance() {
		return instance;
	}

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		instance = this;
	}

	/**
	 * Adds a tab that reads the device's log, and selects it.
	 */
	public void createNewLogTab(DeviceDescriptor device, String tabname) throws Exception {
		LogTab tab = new LogTab(device, tabname);
		tab.setOnClosed(event -> tab.disconnect());
		logTabPane.getTabs().add(tab);
		logTabPane.getSelectionModel().select(tab);
		tab.connect();
	}

	public boolean hasLogTabs(DeviceDescriptor device) {
		return !getLogTabs(device).isEmpty();
	}

	public void removeLogTabs(DeviceDescriptor device) {
		for (LogTab tab : getLogTabs(device)) {
			tab.disconnect();
			logTabPane.getTabs().remove(tab);
		}
	}

	/**
	 * The device went offline: its tabs stop reading.
	 */
	public void disconnectLogTabs(DeviceDescriptor device) {
		for (LogTab tab : getLogTabs(device)) {
			tab.disconnect();
		}
	}

	/**
	 * The device is back: its tabs read its log again from its start, into an emptied model.
	 */
	public void reconnectLogTabs(DeviceDescriptor device) {
		for (LogTab tab : getLogTabs(device)) {
			tab.getLogModel().clearAllLogs();
			tab.getLogModel().setDevice(device);
			tab.connect();
		}
	}

	private List<LogTab> getLogTabs(DeviceDescriptor device) {
		List<LogTab> tabs = new ArrayList<LogTab>();
		for (Tab tab : logTabPane.getTabs()) {
			if (tab instanceof LogTab && ((LogTab) tab).getLogModel().isSameDevice(device)) {
				tabs.add((LogTab) tab);
			}
		}
		return tabs;
	}
}
