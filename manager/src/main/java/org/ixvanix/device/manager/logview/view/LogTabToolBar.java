/*
 * Builds a horizontal row of tools. A message field grows to take the spare width, and four image
 * buttons follow in fixed order. Each button gets its normal, hover and dimmed images plus a
 * tooltip. The bar has no behaviour of its own: callers connect it through the add methods, which
 * pass listeners and handlers straight to the field and the buttons.
 */
package org.ixvanix.device.manager.logview.view;

import javafx.beans.value.ChangeListener;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.control.ImageButton;
import org.ixvanix.device.manager.resources.ImageKind;

/**
 * The tools above a log tab's table: the message filter, then edit, clear, export and scroll lock.
 */
public class LogTabToolBar extends HBox {
	/**
	 * The row's only text input; listeners added through addMessageTextFieldChangedEventListener
	 * are told of each edit to its text.
	 */
	private final TextField messageTextField = new TextField();
	private final ImageButton editTabButton = createButton(ImageKind.ICON_LOGVIEW_EDIT_TAB_NOR,
			ImageKind.ICON_LOGVIEW_EDIT_TAB_OVER, ImageKind.ICON_LOGVIEW_EDIT_TAB_DIM,
			Messages.LOG_TAB_TOOLBAR_EDIT_LOG_TAB_TOOLTIP);
	private final ImageButton clearLogButton = createButton(ImageKind.ICON_LOGVIEW_CLEAR_LOG_NOR,
			ImageKind.ICON_LOGVIEW_CLEAR_LOG_OVER, ImageKind.ICON_LOGVIEW_CLEAR_LOG_DIM,
			Messages.LOG_TAB_TOOLBAR_CLEAR_LOGS_TOOLTIP);
	private final ImageButton exportLogButton = createButton(ImageKind.ICON_LOGVIEW_EXPORT_LOG_NOR,
			ImageKind.ICON_LOGVIEW_EXPORT_LOG_OVER, ImageKind.ICON_LOGVIEW_EXPORT_LOG_DIM,
			Messages.LOG_TAB_TOOLBAR_EXPORT_LOGS_TOOLTIP);
	private final ImageButton scrollLockButton = createButton(ImageKind.ICON_LOGVIEW_SCROLL_LOCK_NOR,
			ImageKind.ICON_LOGVIEW_SCROLL_LOCK_OVER, ImageKind.ICON_LOGVIEW_SCROLL_LOCK_DIM,
			Messages.LOG_TAB_TOOLBAR_SCROLL_LOCK_TOOLTIP);

	public LogTabToolBar() {
		// 6 pixels between children, 4 pixels of padding on every side, and children centred
		// vertically from the left.
		setSpacing(6);
		setPadding(new Insets(4));
		setAlignment(Pos.CENTER_LEFT);
		messageTextField.setPromptText(Messages.LOG_TAB_TOOLBAR_MESSAGE_BOX_MESSAGE);
		// Priority.ALWAYS lets the field take all the extra width, so the buttons stay packed at
		// the right end as the bar widens.
		HBox.setHgrow(messageTextField, Priority.ALWAYS);
		// Each ImageButton goes in through getPane(), the node the bar lays out; the order here is
		// the order on screen.
		getChildren().addAll(messageTextField, editTabButton.getPane(), clearLogButton.getPane(),
				exportLogButton.getPane(), scrollLockButton.getPane());
	}

	/**
	 * The nor, over and dim images go to the ImageButton as its normal, hover and disabled looks.
	 */
	private static ImageButton createButton(ImageKind nor, ImageKind over, ImageKind dim, String tooltip) {
		ImageButton button = new ImageButton(nor, over, dim);
		// The tooltip goes on the pane, because the pane is the node that is in the scene.
		Tooltip.install(button.getPane(), new Tooltip(tooltip));
		return button;
	}

	public void addMessageTextFieldChangedEventListener(ChangeListener<String> listener) {
		messageTextField.textProperty().addListener(listener);
	}

	public void addEditTabButtonClickedEventHandler(EventHandler<MouseEvent> handler) {
		editTabButton.setOnMouseClicked(handler);
	}

	public void addClearLogButtonClickedEventHandler(EventHandler<MouseEvent> handler) {
		clearLogButton.setOnMouseClicked(handler);
	}

	public void addExportLogButtonClickedEventHandler(EventHandler<MouseEvent> handler) {
		exportLogButton.setOnMouseClicked(handler);
	}

	public void addScrollLockButtonClickedEventHandler(EventHandler<MouseEvent> handler) {
		scrollLockButton.setOnMouseClicked(handler);
	}
}
