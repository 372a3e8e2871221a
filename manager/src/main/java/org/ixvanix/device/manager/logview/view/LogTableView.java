/*
 * Builds the six columns of a log table over LogItem rows. Each column reads one property of its
 * row's LogItem, so the cell text follows changes to that property. Time and message are plain
 * TableColumns, and the other four are LogFilterTableColumns bound to the model.
 */
package org.ixvanix.device.manager.logview.view;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.util.Callback;

import org.ixvanix.device.manager.logview.controller.LogFilterTableColumn;
import org.ixvanix.device.manager.logview.data.LogModel;
import org.ixvanix.device.manager.logview.model.LogItem;

/**
 * A log tab's table: time, then the filtering level, pid, tid and tag columns, then the message.
 */
public class LogTableView extends TableView<LogItem> {

	public LogTableView(LogModel model) {
		// Widths are preferred sizes in pixels; the message column gets the most, 400.
		TableColumn<LogItem, String> time = column(new TableColumn<LogItem, String>(LogTab.LABEL_TIME),
				item -> item.timeProperty(), 170);
		TableColumn<LogItem, String> level = column(new LogFilterTableColumn<LogItem, String>(model, LogTab.LABEL_LEVEL),
				item -> item.levelProperty(), 80);
		TableColumn<LogItem, String> pid = column(new LogFilterTableColumn<LogItem, String>(model, LogTab.LABEL_PID),
				item -> item.pidProperty(), 70);
		TableColumn<LogItem, String> tid = column(new LogFilterTableColumn<LogItem, String>(model, LogTab.LABEL_TID),
				item -> item.tidProperty(), 70);
		TableColumn<LogItem, String> tag = column(new LogFilterTableColumn<LogItem, String>(model, LogTab.LABEL_TAG),
				item -> item.tagProperty(), 110);
		TableColumn<LogItem, String> message = column(new TableColumn<LogItem, String>(LogTab.LABEL_MESSAGE),
				item -> item.messageProperty(), 400);
		// The order of these adds sets the column order from left to right.
		getColumns().add(time);
		getColumns().add(level);
		getColumns().add(pid);
		getColumns().add(tid);
		getColumns().add(tag);
		getColumns().add(message);
	}

	private static TableColumn<LogItem, String> column(TableColumn<LogItem, String> column,
			Callback<LogItem, ObservableValue<String>> value, double width) {
		// The factory hands back the property itself rather than its value, so TableView updates
		// the cell when the property changes.
		column.setCellValueFactory(features -> value.call(features.getValue()));
		column.setPrefWidth(width);
		// Sorting is turned off, so clicking a header never reorders the rows.
		column.setSortable(false);
		return column;
	}
}
