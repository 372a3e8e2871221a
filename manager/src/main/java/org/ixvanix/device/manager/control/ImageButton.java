/*
 * Wraps an image view in a pane and swaps its image on mouse enter, mouse exit and changes to the
 * disabled state.
 */
package org.ixvanix.device.manager.control;

import javafx.event.EventHandler;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;

import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.resources.Images;

/**
 * A button drawn by its images: normal, under the mouse, and disabled.
 */
public class ImageButton {
	private final StackPane pane = new StackPane();

	public ImageButton(ImageKind nor, ImageKind over, ImageKind dim) {
		ImageView view = new ImageView(Images.get(nor));
		pane.getChildren().add(view);
		pane.setOnMouseEntered(event -> view.setImage(Images.get(over)));
		pane.setOnMouseExited(event -> view.setImage(Images.get(nor)));
		// Re-enabling shows the normal image even if the mouse is still over the pane; the hover
		// image only returns on the next enter.
		pane.disabledProperty().addListener((observable, was, disabled) -> view.setImage(Images.get(disabled ? dim : nor)));
	}

	public StackPane getPane() {
		return pane;
	}

	public void setOnMouseClicked(EventHandler<? super MouseEvent> handler) {
		pane.setOnMouseClicked(handler);
	}
}
