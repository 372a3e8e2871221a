/*
 * Controller for the About view loaded from FXML. initialize styles the two title labels and
 * paints the title pane with a right-aligned classpath image over a solid color. It then fills the
 * version, build time and workspace labels from the AboutPageInfo singleton. Clicking the site
 * hyperlink hands a browse call to SimpleExecutor.asynExecute, which opens DEV_SITE with the
 * desktop browser, and IO or URI errors are logged as warnings.
 */
package org.ixvanix.device.manager.controller;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.Pane;

import org.ixvanix.device.manager.data.AboutPageInfo;
import org.ixvanix.device.manager.logging.DeviceLogger;
import org.ixvanix.device.manager.resources.FontKind;
import org.ixvanix.device.manager.resources.Fonts;
import org.ixvanix.device.manager.resources.SimpleExecutor;

public class FXMLAboutViewController implements Initializable {

	@FXML
	private Label labTitle1;

	@FXML
	private Label labTitle2;
	
	@FXML
	private Pane titlePane;

	@FXML
	private Label labVersion;

	@FXML
	private Label labBuild;

	@FXML
	private Label linkWorkspace;

	@FXML
	private Hyperlink linkTizenSite;

	/**
	 * Serves as both the hyperlink text and the browse target, so the two always match.
	 */
	private static String DEV_SITE = "https://developer.ixvanix.org";

	@Override
	public void initialize(URL location, ResourceBundle resources) {
		labTitle1.setFont(Fonts.get(FontKind.FONT_16));
		labTitle2.setFont(Fonts.get(FontKind.FONT_32_BOLD));
		
		String image = getClass().getResource("/res/about_bg.png")
				.toExternalForm();
		
		// Inline CSS keeps the image at the right, unrepeated, while the color fills the rest of
		// the pane.
		titlePane.setStyle(new StringBuilder()
				.append("-fx-background-image: url('").append(image).append("');")
				.append("-fx-background-position: right;")
				.append("-fx-background-repeat: no-repeat;")
				.append("-fx-background-color: #009ee6;").toString());
		
		AboutPageInfo about = AboutPageInfo.getInstance();
		labVersion.setText(about.getPackageVersion());
		labBuild.setText(about.getBuildTime());
		linkWorkspace.setText(about.getWorkspacePath());
		// The tooltip repeats the workspace path so all of it can be read when the label text is
		// cut short.
		linkWorkspace.setTooltip(new Tooltip(about.getWorkspacePath()));
		linkTizenSite.setText(DEV_SITE);

	}

	@FXML
	public void clickTizenSite(final ActionEvent e) {
		SimpleExecutor.asynExecute(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				try {
					// Only IOException and URISyntaxException are caught here; any other exception
					// propagates out of call() to the executor.
					Desktop.getDesktop().browse(new URI(DEV_SITE));
				} catch (IOException | URISyntaxException e) {
					DeviceLogger.getLogger().warning(e.getMessage());
				}
				return null;
			}
		});
	}
	
}
