/*
 * A modal settings dialog that shows the General, Device and Logview pages as tabs on its left
 * side. One shared listener is registered on all three pages, and it enables the OK button only
 * while all three report valid values. Choosing OK parses the timeout and buffer-size text and
 * stores both in the SettingsPageInfo singleton, and the dialog result is then "success". Any
 * other button gives a null result.
 */
package org.ixvanix.device.manager.ui.diaglog;

import javafx.geometry.Side;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.util.Callback;

import org.ixvanix.device.manager.Main;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.controller.SettingsPageChangeListener;
import org.ixvanix.device.manager.data.SettingsPageInfo;

/**
 * The Class for settings dialog
 */
public class SettingsDialog extends Dialog<String> {
	private TabPane tabPane;
	private Button okButton;
	private SettingsGeneralPropertyPage generalPage;
	private SettingsDevicePropertyPage devicePage;
	private SettingsLogviewPropertyPage logviewPage;
	/**
	 * It reads all three page fields whenever it fires, so each page must be assigned before its
	 * fields can change.
	 */
	private SettingsPageChangeListener pageUpdateListener = new SettingsPageChangeListener() {
		@Override
		public void pageValueChanged() {
			if (generalPage.isPageValueValidate() && devicePage.isPageValueValidate() && logviewPage.isPageValueValidate()) {
				okButton.setDisable(false);
			} else {
				okButton.setDisable(true);
			}
		}
	};

	public SettingsDialog() {
		createContent();

		// The parseInt calls below throw NumberFormatException on non-numeric text. They are
		// reached only through OK, and OK is enabled only after the shared listener has seen all
		// pages valid.
		setResultConverter(new Callback<ButtonType, String>() {
			@Override
			public String call(ButtonType buttonType) {
				if (buttonType == ButtonType.OK) {
					SettingsPageInfo.getInstance().setDeviceConnectionTimeout(Integer.parseInt(devicePage.getTimeout()));
					SettingsPageInfo.getInstance().setLogBufferSize(Integer.parseInt(logviewPage.getBufferSize()));
					return "success";
				}
				return null;
			}
		});
	}

	/**
	 * Puts the page title on a Label set as the tab graphic instead of the tab text, and styles it
	 * with the left-tab-label CSS class.
	 */
	private Tab createNewTab(ISettingsPropertyPage page) {
		Tab tab = new Tab();
		Label label = new Label(page.getTitle());
		label.setMinWidth(80);
		label.getStyleClass().add("left-tab-label");
		tab.setGraphic(label);
		tab.setClosable(false);
		tab.setContent(page.getNode());
		return tab;
	}

	private void createContent() {
		setTitle(Messages.SETTINGS_DIALOG_TITLE);

		getDialogPane().getButtonTypes().add(ButtonType.OK);
		getDialogPane().getButtonTypes().add(ButtonType.CLOSE);

		okButton = getDialogPane().getButton(ButtonType.OK);
		// OK starts disabled and is enabled only once a page fires the shared listener with every
		// page valid.
		okButton.setDisable(true);

		tabPane = new TabPane();
		tabPane.setSide(Side.LEFT);
		// With tabs on the left, the tab graphics are rotated along with the tabs.
		tabPane.setRotateGraphic(true);
		tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
		tabPane.getStylesheets().add(Main.class.getResource("/view/tab_view.css").toExternalForm());
		tabPane.getStylesheets().addAll(Main.getBaseCssUrl());
		tabPane.setMinSize(700, 350);

		this.getDialogPane().setContent(tabPane);

		// The pages are created only after okButton is assigned, because the shared listener they
		// receive toggles that button.
		generalPage = new SettingsGeneralPropertyPage();
		generalPage.addSettingsPageChangeListener(pageUpdateListener);
		tabPane.getTabs().add(createNewTab(generalPage));

		devicePage = new SettingsDevicePropertyPage();
		devicePage.addSettingsPageChangeListener(pageUpdateListener);
		tabPane.getTabs().add(createNewTab(devicePage));

		logviewPage = new SettingsLogviewPropertyPage();
		logviewPage.addSettingsPageChangeListener(pageUpdateListener);
		tabPane.getTabs().add(createNewTab(logviewPage));
	}
}
