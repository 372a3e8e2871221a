package org.ixvanix.device.manager.file.explorer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.control.TreeItem;
import javafx.scene.image.ImageView;

import org.ixvanix.device.manager.resources.Images;
import org.ixvanix.device.manager.resources.SimpleExecutor;
import org.ixvanix.sdblib.service.FileEntry;

/**
 * Fills a file explorer tree from the device. A folder's children load when it is first opened;
 * the device is read on the calling thread, and the tree changes on the JavaFX thread.
 */
public class FileEntryTreeItemWorker {

	public void create(TreeItem<FileEntryTreeData> parent) throws IOException {
		FileEntryTreeData data = parent.getValue();
		List<TreeItem<FileEntryTreeData>> children = new ArrayList<TreeItem<FileEntryTreeData>>();
		for (FileEntry entry : data.getFileEntry().getChildren()) {
			children.add(createItem(new FileEntryTreeData(data.getDeviceDescriptor(), entry)));
		}
		Platform.runLater(() -> {
			parent.getChildren().setAll(children);
			parent.setExpanded(true);
		});
	}

	private TreeItem<FileEntryTreeData> createItem(FileEntryTreeData data) {
		TreeItem<FileEntryTreeData> item = new TreeItem<FileEntryTreeData>(data,
				new ImageView(Images.get(data.getIcon())));
		if (data.getFileEntry().isDirectory()) {
			// A child to load in its place shows the folder as one that can be opened.
			TreeItem<FileEntryTreeData> loading = new TreeItem<FileEntryTreeData>();
			item.getChildren().add(loading);
			item.expandedProperty().addListener((observable, was, expanded) -> {
				if (expanded && item.getChildren().contains(loading)) {
					item.getChildren().remove(loading);
					SimpleExecutor.asynExecute(() -> {
						create(item);
						return null;
					});
				}
			});
		}
		return item;
	}
}
