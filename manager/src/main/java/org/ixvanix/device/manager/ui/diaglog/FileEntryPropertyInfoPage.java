/*
 * Builds the read-only info tab of the file properties dialog. Four label rows show the entry's
 * full path, type, size in bytes, and last-modified date and time, and a separator follows them.
 * All labels are filled once in the constructor from plain string values, so the page is a
 * snapshot and does not follow later changes to the entry. getNode hands the finished BorderPane
 * to the dialog.
 */
package org.ixvanix.device.manager.ui.diaglog;

import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.sdblib.service.FileEntry;

public class FileEntryPropertyInfoPage implements IFileEntryPropertyPage {

    private BorderPane borderPane;
    /**
     * Held only so createContent can read it, so the constructor must assign it before calling
     * createContent.
     */
    private FileEntry fileEntry;

    /* Row titles */
    private final static String PATH_TITLE = Messages.Properties_Dialog_Label_Path;
    private final static String TYPE_TITLE = Messages.Properties_Dialog_Label_Type;
    private final static String SIZE_TITLE = Messages.Properties_Dialog_Label_Size;
    private final static String LAST_TITLE = Messages.Properties_Dialog_Label_Last_Modified;

    public FileEntryPropertyInfoPage(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
        createContent();
    }

    private void createContent() {
        this.borderPane = new BorderPane();

        /* Main */
        VBox vbox = new VBox();
        vbox.setPadding(new Insets(10));
        vbox.setSpacing(8);

        /* Path */
        HBox pathHbox = new HBox();
        pathHbox.setAlignment(Pos.CENTER_LEFT);
        pathHbox.setPadding(new Insets(15, 12, 0, 12));
        pathHbox.setSpacing(10);

        Label pathLabel = new Label(PATH_TITLE);
        // Every title label uses the same minimum width of 80, which keeps the value column lined
        // up across the four rows.
        pathLabel.setMinWidth(80);

        Label pathValueLabel = new Label(fileEntry.getFullPath());
        pathValueLabel.setMinWidth(300);

        pathHbox.getChildren().addAll(pathLabel, pathValueLabel);

        /* Type */
        HBox typeHbox = new HBox();
        typeHbox.setAlignment(Pos.CENTER_LEFT);
        typeHbox.setPadding(new Insets(15, 12, 0, 12));
        typeHbox.setSpacing(10);

        Label typeLabel = new Label(TYPE_TITLE);
        typeLabel.setMinWidth(80);

        // getType() must not be null here, or building the page throws a NullPointerException.
        Label typeValueLabel = new Label(fileEntry.getType().toString());
        typeValueLabel.setMinWidth(80);

        typeHbox.getChildren().addAll(typeLabel, typeValueLabel);

        /* Size */
        HBox sizeHbox = new HBox();
        sizeHbox.setAlignment(Pos.CENTER_LEFT);
        sizeHbox.setPadding(new Insets(15, 12, 0, 12));
        sizeHbox.setSpacing(10);

        Label sizeLabel = new Label(SIZE_TITLE);
        sizeLabel.setMinWidth(80);

        // Shows the raw byte count with no unit scaling, so a size of 1536 appears as "1536
        // bytes".
        Label sizeValueLabel = new Label(fileEntry.getSize() + " bytes");
        sizeValueLabel.setMinWidth(80);

        sizeHbox.getChildren().addAll(sizeLabel, sizeValueLabel);

        /* Last Modified */
        HBox lastHbox = new HBox();
        lastHbox.setAlignment(Pos.CENTER_LEFT);
        // Only this last row gets bottom padding, which adds 15 pixels of space above the
        // separator row, whose own top padding is zero.
        lastHbox.setPadding(new Insets(15, 12, 15, 12));
        lastHbox.setSpacing(10);

        Label lastLabel = new Label(LAST_TITLE);
        lastLabel.setMinWidth(80);

        // Date and time are joined with one space, exactly as the FileEntry supplies them, with no
        // parsing or reformatting.
        Label lastValueLabel = new Label(fileEntry.getDate() + " " + fileEntry.getTime());
        lastValueLabel.setMinWidth(150);

        lastHbox.getChildren().addAll(lastLabel, lastValueLabel);

        /* Separator */
        HBox separatorHbox = new HBox();
        separatorHbox.setAlignment(Pos.CENTER_LEFT);
        separatorHbox.setPadding(new Insets(0, 12, 0, 12));
        separatorHbox.setSpacing(10);

        Separator separator = new Separator();
        separator.setOrientation(Orientation.HORIZONTAL);
        separator.setMinWidth(450);

        separatorHbox.getChildren().addAll(separator);

        vbox.getChildren().addAll(pathHbox, typeHbox, sizeHbox, lastHbox, separatorHbox);

        borderPane.getChildren().add(vbox);
    }

    @Override
    public Node getNode() {
        return borderPane;
    }

    @Override
    public String getTitle() {
        // The tab label and description are fixed English text, unlike the row titles, which come
        // from Messages.
        return "Info";
    }

    @Override
    public String getDescription() {
        return "Info";
    }

}
