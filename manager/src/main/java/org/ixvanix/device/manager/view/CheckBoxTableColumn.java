/*
 * Puts a check box in a table column's header that acts as a select-all toggle. A mouse press
 * flips the box and fires a DeviceCheckSelectEvent carrying the new state at the owning table
 * view. A shared static count of checked rows drives the box back: it is ticked only when that
 * count equals a non-zero item count. Each construction replaces the shared property.
 */
package org.ixvanix.device.manager.view;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;

import org.ixvanix.device.manager.control.DeviceCheckBox;
import org.ixvanix.device.manager.control.DeviceCheckSelectEvent;

public class CheckBoxTableColumn<S, T> extends TableColumn<S, T> {
    private final DeviceCheckBox checkBox;
    private final StackPane containerPane;
    /**
     * Static, so checkCountProperty() returns the property made by the most recently constructed
     * column.
     */
    private static SimpleIntegerProperty checkCountProperty;
    
    private final EventHandler<MouseEvent> handler = new EventHandler<MouseEvent>() {
        @Override
        public void handle(MouseEvent e) {
            // Release is consumed as well as press, so the header never sees either half of the
            // click.
            if (e.getEventType() == MouseEvent.MOUSE_PRESSED) {
                checkBox.setSelected(!checkBox.isSelected());
                DeviceCheckSelectEvent event = new DeviceCheckSelectEvent(checkBox.isSelected());
                Event.fireEvent(CheckBoxTableColumn.this.getTableView(), event);
                e.consume();
            } else if (e.getEventType() == MouseEvent.MOUSE_RELEASED) {
                e.consume();
            }
        }
    };

    public CheckBoxTableColumn() {
        super("");

        checkBox = new DeviceCheckBox();
        checkBox.setSpacing(0);

        containerPane = new StackPane();
        containerPane.getChildren().add(checkBox.getPane());
        setGraphic(containerPane);

        // Filters run in the capture phase, before any handler on the check box's own nodes.
        containerPane.addEventFilter(MouseEvent.MOUSE_PRESSED, handler);
        containerPane.addEventFilter(MouseEvent.MOUSE_RELEASED, handler);
        
        checkCountProperty = new SimpleIntegerProperty(0);
        checkCountProperty.addListener(new ChangeListener<Number>() {
            @Override
            public void changed(ObservableValue<? extends Number> observable,
                    Number oldValue, Number newValue) {
                // With 3 items, a count of 3 ticks the box and 2 clears it; 0 items always clears
                // it.
                int itemSize = CheckBoxTableColumn.this.getTableView().getItems().size();
                if (itemSize == 0 || itemSize != checkCountProperty.get()) {
                    checkBox.setSelected(false);
                } else {
                    checkBox.setSelected(true);
                }
            }
        });
    }
    
    /**
     * Returns null until a column has been constructed.
     */
    public static SimpleIntegerProperty checkCountProperty() {
        return checkCountProperty;
    }
}
