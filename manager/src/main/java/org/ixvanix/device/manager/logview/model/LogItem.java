/*
 * Holds one Log as six JavaFX string properties that table columns can bind to by property name.
 * setValue copies time, level name, pid, tid, tag and message from the Log, so an item can be
 * refilled in place.
 */
package org.ixvanix.device.manager.logview.model;

import javafx.beans.property.SimpleStringProperty;

import org.ixvanix.device.manager.logview.data.Log;

public class LogItem implements Cloneable {
    private final SimpleStringProperty time = new SimpleStringProperty("");
    private final SimpleStringProperty level = new SimpleStringProperty("");
    private final SimpleStringProperty pid = new SimpleStringProperty("");
    private final SimpleStringProperty tid = new SimpleStringProperty("");
    private final SimpleStringProperty tag = new SimpleStringProperty("");
    private final SimpleStringProperty message = new SimpleStringProperty("");

    public LogItem(Log log) {
    	setValue(log);
    }
    
    /**
     * Each set notifies listeners only when the value changes, so bound cells refresh only the
     * fields that differ.
     */
    public void setValue(Log log) {
    	time.set(log.getTime());
    	level.set(log.getLevelName());
        pid.set(log.getPid());
        tid.set(log.getTid());
        tag.set(log.getTag());
        message.set(log.getMessage());
    }

	public SimpleStringProperty timeProperty() {
		return time;
	}
	public SimpleStringProperty levelProperty() {
		return level;
	}
	public SimpleStringProperty pidProperty() {
		return pid;
	}
	public SimpleStringProperty tidProperty() {
		return tid;
	}
	public SimpleStringProperty tagProperty() {
		return tag;
	}
	public SimpleStringProperty messageProperty() {
		return message;
	}
}
