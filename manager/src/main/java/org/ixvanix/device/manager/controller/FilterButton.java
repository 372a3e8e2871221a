package org.ixvanix.device.manager.controller;

import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;

import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;

/**
 * The filter icon in a column header: pressed while its column filters, lit while its popup is open.
 */
public class FilterButton {
	private final Label iconLabel = new Label();
	private final StackPane pane = new StackPane(iconLabel);
	private boolean filtered;
	private boolean selected;

	public FilterButton() {
		updateIcon();
	}

	public StackPane getPane() {
		return pane;
	}

	public Label getIconLabel() {
		return iconLabel;
	}

	/**
	 * A click selects the button, then runs the handler.
	 */
	public void setOnMouseClicked(EventHandler<MouseEvent> handler) {
		iconLabel.setOnMouseClicked(event -> {
			event.consume();
			setSelected(true);
			handler.handle(event);
		});
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
		updateIcon();
	}

	/**
	 * Shows whether the column filters.
	 */
	public void changeIcon(boolean filtered) {
		this.filtered = filtered;
		updateIcon();
	}

	private void updateIcon() {
		ImageKind kind = filtered ? ImageKind.ICON_FILTER_PRESS
				: selected ? ImageKind.ICON_FILTER_OVER : ImageKind.ICON_FILTER_NOR;
		iconLabel.setGraphic(new ImageView(Images.get(kind)));
	}
}
