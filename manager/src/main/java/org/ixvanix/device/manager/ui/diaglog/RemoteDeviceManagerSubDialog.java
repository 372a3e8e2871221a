/*
 * Builds and opens a fixed-size dialog with name, IP and port fields for adding or editing a
 * remote device in the parent RemoteDeviceManagerDialog. In edit mode the fields start from the
 * parent's selected item. In add mode only the port starts filled, with the default port. The
 * confirm button passes the three texts to the parent's addDeviceInfo or modifyDeviceInfo and
 * closes the dialog only when that call returns true.
 */
package org.ixvanix.device.manager.ui.diaglog;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.model.RemoteDeviceItem;

public class RemoteDeviceManagerSubDialog  extends Dialog<String> {

	private BorderPane borderPane;
	
	/**
	 * These labels are static and not final, read from Messages once when the class loads and
	 * shared by every instance.
	 */
	public static String LABEL_DIALOG_ADD_NAME = Messages.Remote_Device_Manager_ADD_Device_Button_Tooltip;
	public static String LABEL_DIALOG_EDIT_NAME = Messages.Remote_Device_Manager_Edit_Device_Button_Tooltip;
	
	public static String LABEL_NAME = Messages.Remote_Device_Manager_Label_Name;
	public static String LABEL_IP = Messages.Remote_Device_Manager_Label_Ip;
	public static String LABEL_PORT = Messages.Remote_Device_Manager_Label_Port;
	public static String LABEL_GUIDE = Messages.Remote_Device_Manager_Guide_Message;
	public static String PORT_DEFAULT = Messages.Remote_Device_Manager_Default_Port;
	
	private Label guideLabel;
	private Label nameLabel;
	private Label ipLabel;
	private Label portLabel;
	
	private Button cancelButton;
	private Button addButton;
	
	/**
	 * These start values are read by createContents; name and IP stay null in add mode, and all
	 * three stay null in edit mode when nothing is selected.
	 */
	private String nameStr = null;
	private String ipStr = null;
	private String portStr = null;
	private String titleStr = null;
	
	/**
	 * This inner dialog is the window that is built and shown; both button handlers close it
	 * rather than this object.
	 */
	private Dialog<String> dialog;
	
	private boolean isAddOperation = true;
	
	private RemoteDeviceManagerDialog dlg = null;
	
	/**
	 * The title and start values must be set before createContents runs, because it copies them
	 * into the title and text fields.
	 */
	public RemoteDeviceManagerSubDialog(RemoteDeviceManagerDialog dlg, boolean isAddOperation) {
		this.dlg = dlg;
		this.isAddOperation = isAddOperation;
		
		if(!isAddOperation) {
			titleStr = LABEL_DIALOG_EDIT_NAME;
			// The selection is read once here, so later selection changes in the parent do not
			// reach this dialog.
			RemoteDeviceItem item = dlg.getSelectedRemoteDeviceItem();
			if(item != null) {
				nameStr = item.nameProperty().getValue();
				ipStr = item.ipProperty().getValue();
				portStr = item.portProperty().getValue();
			}
		}else {
			titleStr = LABEL_DIALOG_ADD_NAME;
			portStr = PORT_DEFAULT;
		}
		
		createContents();		
	}
	
	private void createContents() {
		
		dialog = new Dialog<>();
		dialog.setTitle(titleStr);
		dialog.setResizable(false);
		
		// Button types must be in the pane before the getButton lookups further down, since
		// getButton returns null for a type the pane lacks.
		dialog.getDialogPane().addButonType(ButtonType.CANCEL);
		
		if(isAddOperation) {
			dialog.getDialogPane().addButonType(ButtonType.ADD);
		}else {
			dialog.getDialogPane().addButonType(ButtonType.SAVE);
		}
		
		borderPane = new BorderPane();
		
		VBox mainVBox = new VBox();
		mainVBox.setAlignment(Pos.BASELINE_LEFT);
		mainVBox.setSpacing(5);
		mainVBox.setPadding(new Insets(15, 15, 15, 15));
		
		HBox guideHBox = new HBox();
		guideLabel = new Label(LABEL_GUIDE);
		guideHBox.getChildren().addAll(guideLabel);
		guideHBox.setSpacing(10);
		guideHBox.setPadding(new Insets(0, 0, 10, 0));
		
		HBox nameHBox = new HBox();
		nameLabel = new Label(LABEL_NAME);
		TextField nameTextField = new TextField();
		nameTextField.setPromptText(Messages.Remote_Device_Manager_Edit_PromptText_Name);
		nameTextField.setText(nameStr);
		nameTextField.setPrefColumnCount(10);
		nameTextField.setPrefWidth(190);
		nameHBox.getChildren().addAll(nameLabel, nameTextField);
		nameHBox.setSpacing(10);
		nameHBox.setAlignment(Pos.CENTER_LEFT);
		
		HBox ipHBox = new HBox();
		ipLabel = new Label(LABEL_IP);
		TextField ipTextField = new TextField();
		ipTextField.setPromptText(Messages.Remote_Device_Manager_Edit_PromptText_Ip);
		ipTextField.setText(ipStr);
		ipTextField.setPrefColumnCount(10);
		ipTextField.setPrefWidth(190);	
		ipHBox.getChildren().addAll(ipLabel, ipTextField);
		ipHBox.setSpacing(31);
		ipHBox.setAlignment(Pos.CENTER_LEFT);

		HBox portHBox = new HBox();
		portLabel = new Label(LABEL_PORT);
		TextField portTextField = new TextField();	
		portTextField.setText(portStr);
		portTextField.setPrefColumnCount(10);
		portTextField.setPrefWidth(190);	
		portHBox.getChildren().addAll(portLabel, portTextField);
		portHBox.setSpacing(19);
		portHBox.setAlignment(Pos.CENTER_LEFT);
				
		mainVBox.getChildren().addAll(guideHBox, nameHBox, ipHBox, portHBox);

		borderPane.setCenter(mainVBox);
		
		dialog.getDialogPane().setContent(borderPane);
		
		cancelButton = dialog.getDialogPane().getButton(ButtonType.CANCEL);
		// Disabling the button before closing blocks a second click while the window goes away.
		cancelButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				cancelButton.setDisable(true);
				dialog.close();
			}
		});
		
		if(isAddOperation) {
			addButton = dialog.getDialogPane().getButton(ButtonType.ADD);
		}else {
			addButton = dialog.getDialogPane().getButton(ButtonType.SAVE);			
		}
		
		// The same handler serves both modes; isAddOperation picks which parent method receives
		// the values.
		addButton.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent event) {
				// The texts are read when the button is clicked, so they reflect the user's edits,
				// not the start values.
				String name = nameTextField.getText();
				String ip = ipTextField.getText();
				String port = portTextField.getText();
				boolean isSuccess = false;
				if(isAddOperation) {
					isSuccess = dlg.addDeviceInfo(name, ip, port);
				}else {
					isSuccess = dlg.modifyDeviceInfo(name, ip, port);
				}
				
				// When the parent reports failure the dialog stays open with the typed values, so
				// the user can correct and retry.
				if(isSuccess) {
					dialog.close();
				}
			}
		});
		
		// show() returns at once without waiting, so the constructor finishes while the dialog is
		// still open, and no result value is set.
		dialog.show();
	}

}
