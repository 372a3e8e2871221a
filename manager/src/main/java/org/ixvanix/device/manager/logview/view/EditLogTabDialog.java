/*
 * Lets the user rename an existing log tab, prefilled with the current name, for one fixed device.
 * The result is the edited text, the device's platform name when the field is left empty, or null
 * for any button other than OK. createContents builds the form, and the combo box converter
 * displays devices by platform name.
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

public class EditLogTabDialog extends Dialog<String> {
	private String name;
	private DeviceDescriptor device;
	private TextField tabname;
	private ComboBox<DeviceDescriptor> targets;
	private final String LABEL_TITLE = Messages.LOG_TAB_DIALOG_TITLE_EDIT_LOG_TAB;
	private final String LABEL_NAME = Messages.LOG_TAB_DIALOG_LABEL_TAB_NAME;
	private final String LABEL_TARGET = Messages.LOG_TAB_DIALOG_LABEL_DEVICE;

	public EditLogTabDialog(String oldName, DeviceDescriptor selectedDevice) {
		super();
		// The old name must be stored before createContents runs, because that method copies it
		// into the text field.
		this.name = oldName;
		this.device = selectedDevice;
		createContents();
		setResultConverter(new Callback<ButtonType, String>() {
            @Override public String call(ButtonType btn) {
                 if (btn.getButtonData().equals(ButtonBar.ButtonData.OK_DONE)) {
                	 if (tabname.getText().isEmpty()) {
                		 // A blank field falls back to the platform name, not the serial-and-name
                		 // default that the add dialog uses.
                		 return device.getPlatformName();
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
		// The field starts with the current tab name, so pressing OK without edits returns it
		// unchanged.
		tabname.setText(name);
		// Width is bound to 60% of the dialog width, the same as the combo box below.
		tabname.prefWidthProperty().bind(this.widthProperty().multiply(0.6));
		targets = new ComboBox<DeviceDescriptor>();
		targets.setConverter(deviceNameConverter);
		targets.getItems().add(device);
		targets.getSelectionModel().select(device);
		// Only the current device is listed and the box is disabled, so renaming never changes the
		// device.
		targets.setDisable(true);
		targets.prefWidthProperty().bind(this.widthProperty().multiply(0.6));
		grid.add(new Label(LABEL_NAME), 0, 1);
		grid.add(tabname, 1, 1);
		grid.add(new Label(LABEL_TARGET), 0, 3);
		grid.add(targets, 1, 3);
		grid.add(new Label(""), 0, 4);
		getDialogPane().setContent(grid);
		this.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
		this.setResizable(false);
	}
    
    /**
     * Created by a field initializer, which runs before the constructor body, so it is set when
     * createContents installs it.
     */
    private StringConverter<DeviceDescriptor> deviceNameConverter = new StringConverter<DeviceDescriptor>() {
        private Map<String, DeviceDescriptor> map = new HashMap<String, DeviceDescriptor>();

        @Override
        public String toString(DeviceDescriptor device) {
            // The map key is the platform name; two devices with the same platform name share one
            // entry, and the later one wins.
            map.put(device.getPlatformName(), device);
            return device.getPlatformName();
        }

        @Override
        public DeviceDescriptor fromString(String name) {
            if (map.containsKey(name)) {
                return map.get(name);
            } else return null;
        }
    };
}
