/*
 * Holds one row of a file permission table: an item label and its read, write and execute values.
 * Each value is a JavaFX string property that a table column can bind to through the matching
 * property accessor. The constructor copies the four strings in, and later edits go through the
 * properties themselves.
 */
package org.ixvanix.device.manager.model;

import javafx.beans.property.SimpleStringProperty;

public class FileEntryPermissionItem implements Cloneable {
	private final SimpleStringProperty item = new SimpleStringProperty("");
	private final SimpleStringProperty read = new SimpleStringProperty("");
	private final SimpleStringProperty write = new SimpleStringProperty("");
	private final SimpleStringProperty execute = new SimpleStringProperty("");

	public FileEntryPermissionItem(String item, String read, String write, String execute) {
		this.item.set(item);
		this.read.set(read);
		this.write.set(write);
		this.execute.set(execute);
	}

	public SimpleStringProperty itemProperty() {
		return item;
	}

	public SimpleStringProperty readProperty() {
		return read;
	}

	public SimpleStringProperty writeProperty() {
		return write;
	}

	public SimpleStringProperty executeProperty() {
		return execute;
	}
}
