/*
 * Builds the Logview settings page: a grid with one editable log buffer size field, pre-filled
 * from the SettingsPageInfo singleton, and a red message line below it. Each text change first
 * notifies every registered page listener and then re-checks the value. The red line is cleared
 * when the value is valid and shows the error message when it is not. The owning dialog reads the
 * raw text through getBufferSize.
 */
package org.ixvanix.device.manager.ui.diaglog;

import java.util.ArrayList;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Text;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.controller.SettingsPageChangeListener;
import org.ixvanix.device.manager.data.SettingsPageInfo;

/**
 * The class for settings property Logview page
 */
public class SettingsLogviewPropertyPage implements ISettingsPropertyPage {
	private GridPane gridPane;
	private TextField textFieldBufferSize;
	private Text textBufferSize;
	private ArrayList<SettingsPageChangeListener> pageChangeListeners = new ArrayList<SettingsPageChangeListener>();

	public SettingsLogviewPropertyPage() {
		// The field must exist before addChangeListener attaches to it, and seeding its text in
		// createContent therefore fires no listener.
		createContent();
		addChangeListener();
	}

	private void createContent() {
		gridPane = new GridPane();
		gridPane.setPadding(new Insets(20, 10, 10, 10));
		gridPane.setHgap(5);
		gridPane.setVgap(5);

		Label labelBufferSize = new Label(Messages.SETTINGS_DIALOG_LABEL_BUFFER_SIZE);
		labelBufferSize.setMinWidth(90);

		textFieldBufferSize = new TextField();
		textFieldBufferSize.setMinWidth(450);
		textFieldBufferSize.setText(Integer.toString(SettingsPageInfo.getInstance().getLogBufferSize()));
		textFieldBufferSize.setEditable(true);

		textBufferSize = new Text();
		textBufferSize.setText("");
		// The fill is always red, so clearing the text is how the error is hidden.
		textBufferSize.setFill(Color.RED);

		gridPane.add(labelBufferSize, 0, 1);
		gridPane.add(textFieldBufferSize, 1, 1);
		gridPane.add(textBufferSize, 1, 2);
	}

	private void addChangeListener() {
		textFieldBufferSize.textProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
				// Page listeners are notified before this page updates its message. A listener
				// calling isPageValueValidate already sees the new text.
				if (newValue != null) {
					for (SettingsPageChangeListener listener : pageChangeListeners) {
						listener.pageValueChanged();
					}

					if (isValidBufferSize()) {
						textBufferSize.setText("");
					} else {
						textBufferSize.setText(Messages.SETTINGS_DIALOG_INVALID_BUFFER_SIZE_MESSAGE);
					}
				}
			}
		});
	}

	/**
	 * Empty or non-numeric text, or a number too large for int, fails to parse and returns false.
	 * Parsed values, such as "1000", are range-checked by SettingsPageInfo.
	 */
	private boolean isValidBufferSize() {
		try {
			int bufferSize = Integer.parseInt(textFieldBufferSize.getText());
			return SettingsPageInfo.getInstance().isValidBufferSize(bufferSize);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Raw field text with no validation, so it may not parse as an integer.
	 */
	public String getBufferSize() {
		return textFieldBufferSize.getText();
	}

	@Override
	public Node getNode() {
		return gridPane;
	}

	@Override
	public String getTitle() {
		return TAB_NAME_LOGVIEW;
	}

	@Override
	public String getDescription() {
		return TAB_NAME_LOGVIEW;
	}

	@Override
	public boolean isPageValueValidate() {
		return isValidBufferSize();
	}

	@Override
	public void addSettingsPageChangeListener(SettingsPageChangeListener listener) {
		pageChangeListeners.add(listener);
	}
}
