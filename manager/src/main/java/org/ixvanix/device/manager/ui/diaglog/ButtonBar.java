package org.ixvanix.device.manager.ui.diaglog;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.HBox;

/**
 * The row of buttons at the bottom of a dialog.
 */
public class ButtonBar extends HBox {

	/**
	 * What a button means, whatever its text.
	 */
	public enum ButtonData {
		OK_DONE, CANCEL_CLOSE, YES, NO, OTHER
	}

	public ButtonBar() {
		setSpacing(8);
		setPadding(new Insets(10));
		setAlignment(Pos.CENTER_RIGHT);
	}
}
