/*
 * Builds a properties window for one device file entry. The window is titled with the entry name
 * and has OK and Close buttons. A TabPane with tabs on its left edge holds an info page and a
 * permission page, both built from the same entry. createNewTab wraps any IFileEntryPropertyPage,
 * using its title as the tab label and its node as the tab body.
 */
package org.ixvanix.device.manager.ui.diaglog;

import javafx.geometry.Side;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

import org.ixvanix.device.manager.Main;
import org.ixvanix.device.manager.Messages;
import org.ixvanix.sdblib.service.FileEntry;

public class FileEntryPropertyDialog extends Dialog<String> {

    private TabPane tabPane;

    private FileEntryPropertyInfoPage infoPage;
    private FileEntryPropertyPermissionPage permissionPage;

    public FileEntryPropertyDialog(FileEntry fileEntry) {
        createContent(fileEntry);
    }

    private void createContent(FileEntry fileEntry) {
        setTitle(Messages.Properties_Dialog_Title + " " + fileEntry.getName());

        getDialogPane().getButtonTypes().add(ButtonType.OK);
        getDialogPane().getButtonTypes().add(ButtonType.CLOSE);

        tabPane = new TabPane();
        tabPane.setSide(Side.LEFT);
        tabPane.setRotateGraphic(true);
        tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
        // getResource returns null if this stylesheet is not on the classpath, and construction
        // then fails with a NullPointerException.
        tabPane.getStylesheets().add(Main.class.getResource("/view/tab_view.css").toExternalForm());
        tabPane.getStylesheets().addAll(Main.getBaseCssUrl());
        tabPane.setMinSize(700, 350);
        getDialogPane().setContent(tabPane);

        infoPage = new FileEntryPropertyInfoPage(fileEntry);
        tabPane.getTabs().add(createNewTab(infoPage));

        permissionPage = new FileEntryPropertyPermissionPage(fileEntry);
        tabPane.getTabs().add(createNewTab(permissionPage));
    }

    private Tab createNewTab(IFileEntryPropertyPage page) {
        Tab tab = new Tab();

        Label label = new Label(page.getTitle());
        label.setMinWidth(80);
        label.getStyleClass().add("left-tab-label");
        // Offsets the rotation that setRotateGraphic(true) applies to graphics on left-side tabs,
        // so the title reads horizontally.
        label.setRotate(90);
        tab.setGraphic(label);

        tab.setClosable(false);
        tab.setContent(page.getNode());

        return tab;
    }

}
