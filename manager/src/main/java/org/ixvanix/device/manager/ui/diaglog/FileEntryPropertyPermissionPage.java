/*
 * Builds the permission tab of the file properties dialog as a read-only three-by-three grid. Rows
 * are user, group and other, and columns are read, write and execute. Each cell holds O when the
 * right is present and X when it is not. The constructor first lays out the table and its columns
 * in createContent. createTableData then parses the entry's permission string into three
 * FileEntryPermissionItem rows and attaches them. That order is required because tableView only
 * exists after createContent. getNode returns the BorderPane that wraps the table, not the page
 * object itself.
 */
package org.ixvanix.device.manager.ui.diaglog;

import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.Separator;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.util.Callback;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.model.FileEntryPermissionItem;
import org.ixvanix.sdblib.service.FileEntry;

public class FileEntryPropertyPermissionPage extends TableView<FileEntryPermissionItem> implements IFileEntryPropertyPage {

    private BorderPane borderPane;
    private FileEntry fileEntry;

    /* Table */
    private TableView<FileEntryPermissionItem> tableView;
    private TableColumn<FileEntryPermissionItem, String> item;
    private TableColumn<FileEntryPermissionItem, String> read;
    private TableColumn<FileEntryPermissionItem, String> write;
    private TableColumn<FileEntryPermissionItem, String> execute;

    private static String LABEL_ITEM = "";
    private static String LABEL_READ = Messages.Properties_Dialog_Label_Read;
    private static String LABEL_WRITE = Messages.Properties_Dialog_Label_Write;
    private static String LABEL_EXECUTE = Messages.Properties_Dialog_Label_Execute;

    private static String ITEM_USER = Messages.Properties_Dialog_Label_User;
    private static String ITEM_GROUP = Messages.Properties_Dialog_Label_Group;
    private static String ITEM_OTHER = Messages.Properties_Dialog_Label_Other;

    /**
     * Filled once by createTableData with exactly three rows, in user, group, other order, and
     * then used as the table's items.
     */
    private final ObservableList<FileEntryPermissionItem> permissionItems = FXCollections.observableArrayList();

    public FileEntryPropertyPermissionPage(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
        // Must stay after createContent, because it calls tableView.setItems and would throw a
        // NullPointerException if the table were not yet built.
        createContent();
        createTableData();
    }

    private void createContent() {
        this.borderPane = new BorderPane();

        /* Table View */
        tableView = new TableView<>();
        // The leading slash makes the lookup start at the classpath root. If the stylesheet is
        // missing, getResource returns null and the constructor fails.
        tableView.getStylesheets().add(this.getClass().getResource("/view/table_view_property.css").toExternalForm());
        tableView.setPrefSize(330, 140);
        tableView.setMaxWidth(320);

        /* Main VBox */
        VBox vbox = new VBox();
        vbox.setPadding(new Insets(30, 50, 0, 20));
        vbox.setSpacing(8);

        /* Table Column */
        item = new TableColumn<>(LABEL_ITEM);
        read = new TableColumn<>(LABEL_READ);
        write = new TableColumn<>(LABEL_WRITE);
        execute = new TableColumn<>(LABEL_EXECUTE);

        /* Setting Table Cell Value Factory */
        item.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<FileEntryPermissionItem, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<FileEntryPermissionItem, String> param) {
                // Returns the row item's own property object rather than a copy of its value, so
                // the cell is bound to that property and redraws if it changes; the other three
                // factories work the same way.
                return param.getValue().itemProperty();
            }
        });

        read.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<FileEntryPermissionItem, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<FileEntryPermissionItem, String> param) {
                return param.getValue().readProperty();
            }
        });

        write.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<FileEntryPermissionItem, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<FileEntryPermissionItem, String> param) {
                return param.getValue().writeProperty();
            }
        });

        execute.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<FileEntryPermissionItem, String>, ObservableValue<String>>() {

            @Override
            public ObservableValue<String> call(TableColumn.CellDataFeatures<FileEntryPermissionItem, String> param) {
                return param.getValue().executeProperty();
            }
        });

        item.setMinWidth(80);
        item.setMaxWidth(90);
        item.setSortable(false);
        item.setEditable(false);
        item.setStyle("-fx-alignment: CENTER;");

        read.setMinWidth(80);
        read.setMaxWidth(90);
        read.setSortable(false);
        read.setEditable(false);
        read.setStyle("-fx-alignment: CENTER;");

        write.setMinWidth(80);
        write.setMaxWidth(90);
        write.setSortable(false);
        write.setEditable(false);
        write.setStyle("-fx-alignment: CENTER;");

        execute.setMinWidth(80);
        execute.setMaxWidth(90);
        execute.setSortable(false);
        execute.setEditable(false);
        execute.setStyle("-fx-alignment: CENTER;");
        // Only the execute column is also made non-resizable, so the other three can still be
        // dragged between their 80 and 90 pixel limits.
        execute.setResizable(false);

        tableView.getColumns().addAll(item, read, write, execute);

        /* Separator */
        Separator separator = new Separator();
        separator.setOrientation(Orientation.HORIZONTAL);
        separator.setMinWidth(450);

        vbox.getChildren().addAll(tableView, separator);

        borderPane.setCenter(vbox);
    }

    /**
     * Create Table Data
     */
    private void createTableData() {
        // Expects a string of at least ten characters. Index 0 is never read; indexes 1 to 3 are
        // user, 4 to 6 group and 7 to 9 other. A shorter string throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        String permission = fileEntry.getPermissions();
        // Any character other than '-' counts as granted, so 's' or 't' in a slot also yields O.
        // For example, drwxr-x--- gives user O O O, group O X O and other X X X.
        String readStr = permission.charAt(1) != '-' ? "O" : "X";
        String writeStr = permission.charAt(2) != '-' ? "O" : "X";
        String executeStr = permission.charAt(3) != '-' ? "O" : "X";

        FileEntryPermissionItem itemUser = new FileEntryPermissionItem(ITEM_USER, readStr, writeStr, executeStr);

        readStr = permission.charAt(4) != '-' ? "O" : "X";
        writeStr = permission.charAt(5) != '-' ? "O" : "X";
        executeStr = permission.charAt(6) != '-' ? "O" : "X";

        FileEntryPermissionItem itemGroup = new FileEntryPermissionItem(ITEM_GROUP, readStr, writeStr, executeStr);

        readStr = permission.charAt(7) != '-' ? "O" : "X";
        writeStr = permission.charAt(8) != '-' ? "O" : "X";
        executeStr = permission.charAt(9) != '-' ? "O" : "X";

        FileEntryPermissionItem itemOther = new FileEntryPermissionItem(ITEM_OTHER, readStr, writeStr, executeStr);

        permissionItems.addAll(itemUser, itemGroup, itemOther);

        tableView.setItems(permissionItems);
    }

    @Override
    public Node getNode() {
        return borderPane;
    }

    @Override
    public String getTitle() {
        // These tab titles are fixed strings, while the column and row labels come from Messages.
        return "Permission";
    }

    @Override
    public String getDescription() {
        return "Permission";
    }

}
