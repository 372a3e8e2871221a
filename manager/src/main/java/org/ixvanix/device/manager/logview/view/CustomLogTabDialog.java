/*
 * Asks the user to name a new log tab for one fixed device and yields the typed name, a default
 * name when the field is left blank, or null on cancel. The constructor builds the grid through
 * createContents, then installs the result converter that reads the text field. The combo box uses
 * a converter that shows devices by serial id.
 */
package org.ixvanix.device.manager.logview.view;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.util.Callback;
import javafx.util.StringConverter;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.ui.diaglog.ButtonBar;
import org.ixvanix.device.manager.ui.diaglog.ButtonType;
import org.ixvanix.device.manager.ui.diaglog.Dialog;

public class CustomLogTabDialog extends Dialog<String> {
	private DeviceDescriptor device;
	private TextField tabname;
	private ComboBox<DeviceDescriptor> targets;
	private final String LABEL_TITLE = Messages.LOG_TAB_DIALOG_TITLE_ADD_LOG_TAB;
	private final String LABEL_NAME = Messages.LOG_TAB_DIALOG_LABEL_TAB_NAME;
	private final String LABEL_TARGET = Messages.LOG_TAB_DIALOG_LABEL_DEVICE;

	public CustomLogTabDialog(DeviceDescriptor selectedDevice) {
		super();
		this.device = selectedDevice;
		createContents();
		setResultConverter(new Callback<ButtonType, String>() {
            @Override public String call(ButtonType btn) {
                 // Only a button with OK_DONE data produces a name; any other button returns null,
                 // which callers can treat as cancel.
                 if (btn.getButtonData().equals(ButtonBar.ButtonData.OK_DONE)) {
                	 if (tabname.getText().isEmpty()) {
                		 // This is the same default shown as the prompt text, so a blank field
                		 // accepts what the user saw.
                		 return LogTab.generateDefaultTabName(device);
                	 } else {
                		 return tabname.getText();
                	 }
                 }
                 return null;
            }
        });
	}

	private void createContents() {
		setTitle(LABEL_TITLE);
		GridPane grid = new GridPane();
		grid.setHgap(10);
		grid.setVgap(10);
		tabname = new TextField();
		// For serial "S1" and device name "Phone" the prompt reads "S1 (Phone)".
		tabname.setPromptText(LogTab.generateDefaultTabName(device));
		// Both inputs are sized to 60% of the dialog width and follow it through the binding.
		tabname.prefWidthProperty().bind(this.widthProperty().multiply(0.6));
		targets = new ComboBox<DeviceDescriptor>();
		targets.setConverter(deviceNameConverter);
		targets.getItems().add(device);
		targets.getSelectionModel().select(device);
		// The combo box holds only the given device and is disabled, so the target cannot be
		// changed here.
		targets.setDisable(true);
		targets.prefWidthProperty().bind(this.widthProperty().multiply(0.6));
		grid.add(new Label(LABEL_NAME), 0, 1);
		grid.add(tabname, 1, 1);
		grid.add(new Label(LABEL_TARGET), 0, 3);
		grid.add(targets, 1, 3);
		// The widgets sit in rows 1 and 3; an empty label takes row 4 below them.
		grid.add(new Label(""), 0, 4);
		getDialogPane().setContent(grid);
		this.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
		this.setResizable(false);
	}
    
    /**
     * Field initializers run before the constructor body, so this converter already exists when
     * createContents passes it to the combo box.
     */
    private StringConverter<DeviceDescriptor> deviceNameConverter = new StringConverter<DeviceDescriptor>() {
        private Map<String, DeviceDescriptor> map = new HashMap<String, DeviceDescriptor>();

        @Override
        public String toString(DeviceDescriptor device) {
            // Every device shown is recorded under its serial id so fromString can map the text
            // back; an unknown string gives null, and a repeated serial id replaces the earlier
            // entry.
            map.put(device.getSerialId(), device);
            return device.getSerialId();
        }

        @Override
        public DeviceDescriptor fromString(String name) {
            if (map.containsKey(name)) {
                return map.get(name);
            } else return null;
        }
    };
}
