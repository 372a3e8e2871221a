/*
 * Pairs a button's label with its meaning and provides shared instances for common buttons.
 * ButtonType does not override equals, and Dialog keys its buttons by these objects by identity.
 * So a caller must reuse the same instance to look up a button, not a new one with the same text.
 */
package org.ixvanix.device.manager.ui.diaglog;

import org.ixvanix.device.manager.ui.diaglog.ButtonBar.ButtonData;

/**
 * A dialog button: its text and what it means.
 */
public class ButtonType {
	public static final ButtonType OK = new ButtonType("OK", ButtonData.OK_DONE);
	public static final ButtonType CANCEL = new ButtonType("Cancel", ButtonData.CANCEL_CLOSE);
	/**
	 * CLOSE and CANCEL both mean CANCEL_CLOSE, so either one becomes a dialog's cancel button. In
	 * the same way ADD and SAVE both mean OK_DONE and become the default button.
	 */
	public static final ButtonType CLOSE = new ButtonType("Close", ButtonData.CANCEL_CLOSE);
	public static final ButtonType YES = new ButtonType("Yes", ButtonData.YES);
	public static final ButtonType YESTOALL = new ButtonType("Yes to All", ButtonData.YES);
	public static final ButtonType NO = new ButtonType("No", ButtonData.NO);
	public static final ButtonType ADD = new ButtonType("Add", ButtonData.OK_DONE);
	public static final ButtonType SAVE = new ButtonType("Save", ButtonData.OK_DONE);

	private final String text;
	private final ButtonData buttonData;

	public ButtonType(String text, ButtonData buttonData) {
		this.text = text;
		this.buttonData = buttonData;
	}

	public String getText() {
		return text;
	}

	public ButtonData getButtonData() {
		return buttonData;
	}

	@Override
	public String toString() {
		return text;
	}
}
