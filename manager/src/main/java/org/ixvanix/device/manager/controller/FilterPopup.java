/*
 * Shows a scrollable list of check boxes built from value-to-checked pairs and reads back the
 * labels that are checked. The caller sets the Save handler, typically reading getFilterList
 * there.
 */
package org.ixvanix.device.manager.controller;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.PopupControl;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Skin;
import javafx.scene.layout.VBox;

/**
 * A popup of check boxes, one a value, and a Save button.
 */
public class FilterPopup extends PopupControl {
	private final VBox items = new VBox(4);
	private final Button saveButton = new Button("Save");
	private final VBox root = new VBox(8);

	public FilterPopup() {
		// Clicking outside closes the popup without running the Save handler.
		setAutoHide(true);
		ScrollPane scroll = new ScrollPane(items);
		// Long value lists scroll once they pass 300 pixels instead of growing the popup.
		scroll.setMaxHeight(300);
		scroll.setFitToWidth(true);
		root.getChildren().addAll(scroll, saveButton);
		root.setStyle("-fx-background-color: white; -fx-border-color: #a0a0a0; -fx-padding: 8;");
		// The inline skin makes root the popup's content node; dispose has nothing to release.
		setSkin(new Skin<FilterPopup>() {
			@Override
			public FilterPopup getSkinnable() {
				return FilterPopup.this;
			}

			@Override
			public Node getNode() {
				return root;
			}

			@Override
			public void dispose() {
			}
		});
	}

	/**
	 * One check box a value, checked where the value is true.
	 */
	public void createMenuItem(LinkedHashMap<String, Boolean> filterItems) {
		// Old boxes are cleared first, so each call replaces the list, and the map's insertion
		// order sets the box order.
		items.getChildren().clear();
		for (Map.Entry<String, Boolean> item : filterItems.entrySet()) {
			CheckBox checkBox = new CheckBox(item.getKey());
			checkBox.setSelected(item.getValue());
			items.getChildren().add(checkBox);
		}
	}

	/**
	 * The checked values.
	 */
	public ArrayList<String> getFilterList() {
		ArrayList<String> checked = new ArrayList<String>();
		for (Node item : items.getChildren()) {
			// The cast holds because createMenuItem adds only CheckBoxes; results come back in box
			// order.
			if (((CheckBox) item).isSelected()) {
				checked.add(((CheckBox) item).getText());
			}
		}
		return checked;
	}

	public void setSaveEvent(EventHandler<ActionEvent> handler) {
		saveButton.setOnAction(handler);
	}
}
