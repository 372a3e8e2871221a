package org.ixvanix.device.manager.ui.diaglog;

import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Callback;

import org.ixvanix.device.manager.Main;

/**
 * A modal dialog window whose buttons are the project's ButtonTypes. A button press closes the
 * dialog with the result converter's answer for that button, unless the caller gave the button an
 * action of its own.
 */
public class Dialog<R> {
	private static final double MIN_WIDTH = 400;
	private final Stage stage = new Stage();
	private final DialogPane dialogPane = new DialogPane();
	private Callback<ButtonType, R> resultConverter;
	private R result;

	/**
	 * The content above and the buttons below.
	 */
	public class DialogPane extends BorderPane {
		private final ObservableList<ButtonType> buttonTypes = FXCollections.observableArrayList();
		private final Map<ButtonType, Button> buttons = new HashMap<ButtonType, Button>();
		private final ButtonBar buttonBar = new ButtonBar();

		DialogPane() {
			setMinWidth(MIN_WIDTH);
			setBottom(buttonBar);
			buttonTypes.addListener(new ListChangeListener<ButtonType>() {
				@Override
				public void onChanged(Change<? extends ButtonType> change) {
					buttonBar.getChildren().clear();
					for (ButtonType type : buttonTypes) {
						buttonBar.getChildren().add(buttons.computeIfAbsent(type, DialogPane.this::createButton));
					}
				}
			});
		}

		private Button createButton(ButtonType type) {
			Button button = new Button(type.getText());
			button.setDefaultButton(type.getButtonData() == ButtonBar.ButtonData.OK_DONE);
			button.setCancelButton(type.getButtonData() == ButtonBar.ButtonData.CANCEL_CLOSE);
			button.setOnAction(event -> {
				result = resultConverter == null ? null : resultConverter.call(type);
				close();
			});
			return button;
		}

		public ObservableList<ButtonType> getButtonTypes() {
			return buttonTypes;
		}

		public void addButonType(ButtonType type) {
			buttonTypes.add(type);
		}

		public Button getButton(ButtonType type) {
			return buttons.get(type);
		}

		/**
		 * The buttons are put back after the content, so the content comes first in focus order
		 * and has the first focus.
		 */
		public void setContent(Node content) {
			setCenter(content);
			setBottom(null);
			setBottom(buttonBar);
		}
	}

	public Dialog() {
		stage.initModality(Modality.APPLICATION_MODAL);
		if (Main.getMainWindow() != null) {
			stage.initOwner(Main.getMainWindow());
		}
		Scene scene = new Scene(dialogPane);
		scene.getStylesheets().addAll(Main.getBaseCssUrl());
		stage.setScene(scene);
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void setResizable(boolean resizable) {
		stage.setResizable(resizable);
	}

	public DialogPane getDialogPane() {
		return dialogPane;
	}

	public void setResultConverter(Callback<ButtonType, R> resultConverter) {
		this.resultConverter = resultConverter;
	}

	/**
	 * Waits until the dialog closes; null when it closed without a result.
	 */
	public R showAndWait() {
		result = null;
		stage.showAndWait();
		return result;
	}

	public void show() {
		result = null;
		stage.show();
	}

	public void close() {
		stage.close();
	}

	public ReadOnlyDoubleProperty widthProperty() {
		return stage.widthProperty();
	}
}
