package org.ixvanix.device.manager.ui.diaglog;

/**
 * The answer of an input box: the button pressed and the text typed.
 */
public class CheckReturn {
	private final ButtonType buttonType;
	private final String text;

	public CheckReturn(ButtonType buttonType, String text) {
		this.buttonType = buttonType;
		this.text = text;
	}

	public ButtonType getButtonType() {
		return buttonType;
	}

	public String getText() {
		return text;
	}
}
