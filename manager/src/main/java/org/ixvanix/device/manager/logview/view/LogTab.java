/*
 * Shows one device's logs in a table inside a tab. The LogModel reports added logs, clears and
 * matcher changes through a listener, and each report is applied on the FX thread to a bounded
 * queue of LogItems that is then copied into the table. Toolbar events go to a
 * LogTabToolBarController that works on the same model. The constructor builds the model and UI;
 * connect starts the model listening and tracks settings, disconnect undoes both. A scroll-lock
 * flag decides whether new rows pull the table to the last row.
 */
package org.ixvanix.device.manager.logview.view;

import java.util.List;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.css.PseudoClass;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.control.Tab;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.util.Callback;

import org.ixvanix.device.manager.Messages;
import org.ixvanix.device.manager.control.ImageButton;
import org.ixvanix.device.manager.data.DeviceDescriptor;
import org.ixvanix.device.manager.data.SettingsPageInfo;
import org.ixvanix.device.manager.logview.controller.LogTabToolBarController;
import org.ixvanix.device.manager.logview.data.LimitedQueue;
import org.ixvanix.device.manager.logview.data.Log;
import org.ixvanix.device.manager.logview.data.LogLevel;
import org.ixvanix.device.manager.logview.data.LogMatcher;
import org.ixvanix.device.manager.logview.data.LogModel;
import org.ixvanix.device.manager.logview.model.LogItem;
import org.ixvanix.device.manager.logview.service.LogModelChangedListener;
import org.ixvanix.device.manager.resources.ImageKind;
import org.ixvanix.device.manager.service.impl.SettingsInfoChangedListener;

public class LogTab extends Tab {
	private DeviceDescriptor deviceDescriptor;
	private LogModel logModel; 
	private BorderPane borderPane;
	private LogTabToolBar toolbar;
	private LogTableView tableView;
	private LimitedQueue<LogItem> logItems;
	private int limitedBufferSize;
	private LogTabToolBarController toolbarController;
	private boolean isScrollLock;

	public static final String LABEL_TIME = Messages.LOG_TAB_LABEL_TIME;
	public static final String LABEL_LEVEL = Messages.LOG_TAB_LABEL_LEVEL;
	public static final String LABEL_PID = Messages.LOG_TAB_LABEL_PID;
	public static final String LABEL_TID = Messages.LOG_TAB_LABEL_TID;
	public static final String LABEL_TAG = Messages.LOG_TAB_LABEL_TAG;
	public static final String LABEL_MESSAGE = Messages.LOG_TAB_LABEL_MESSAGE;
	
    /**
     * Serial id "S1" and device name "Phone" give "S1 (Phone)".
     */
    public static String generateDefaultTabName(DeviceDescriptor device) {
    	return device.getSerialId() + " (" + device.getDeviceName() + ")";
    }
    
    private final LogModelChangedListener logModelChangedListener =  new LogModelChangedListener() {
		
		@Override
		public void logAdded(List<Log> matchedLogs) {
			// Table items may only change on the FX application thread, so the model's callbacks
			// are queued there with runLater.
			Platform.runLater(new Runnable() {
	            @Override
	            public void run() {
					for (Log log : matchedLogs) {
						// New items go into the bounded queue first; the table is then reset to
						// the queue's whole content rather than appended to.
						logItems.add(new LogItem(log));
					}
					tableView.getItems().setAll(logItems);
				}
			});
		}
		
		@Override
		public void logCleared() {
			Platform.runLater(new Runnable() {
	            @Override
	            public void run() {
	            	logItems.clear();
	            	tableView.getItems().clear();
	            	// After the clear, this sets the table to the now-empty queue.
	            	tableView.getItems().setAll(logItems);
				}
			});
		}

		@Override
		public void matcherChanged(LogMatcher logMatcher) {
			// A matcher change rebuilds everything from the model's matched logs instead of
			// filtering the rows already shown.
			Platform.runLater(new Runnable() {
	            @Override
	            public void run() {
			    	logItems.clear();
			    	tableView.getItems().clear();
			    	List<Log> matchedLogs = logModel.getMatchedLogs();
			    	for(Log log : matchedLogs) {
			    		logItems.add(new LogItem(log));
			    	}
			    	tableView.getItems().setAll(logItems);
				}
			});
		}
    };
    
    private final SettingsInfoChangedListener settingsInfoChangedListener = new SettingsInfoChangedListener () {
		@Override
		public void settingsInfoChanged(SettingsPageInfo settingsPageInfo) {
			int newSize = settingsPageInfo.getLogBufferSize();
			// A new buffer size replaces the item queue with an empty one of that capacity
			if(limitedBufferSize != newSize) {
				logItems = new LimitedQueue<LogItem>(newSize);
				limitedBufferSize = newSize;
			}
		}
	};
	
	/**
	 * Runs on every change to the table's items; the scroll is queued with runLater so it happens
	 * after the current change is handled. With 50 rows and no scroll lock it scrolls to index 49,
	 * and with 0 rows it does nothing.
	 */
	private final ListChangeListener<LogItem> itemChangeListener = new ListChangeListener<LogItem>() {
		@Override
		public void onChanged(javafx.collections.ListChangeListener.Change<? extends LogItem> c) {
			Platform.runLater(new Runnable() {
	            @Override
	            public void run() {
	                int size = tableView.getItems().size();
	    			if (!isScrollLock && 0 < size) {
	    				tableView.scrollTo(size - 1);
	    			}
				}
			});
		}
	};

	private final ChangeListener<String> messageTextFieldChangeListener = new ChangeListener<String>() {
		@Override
		public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue) {
			toolbarController.changeMessageFilter(newValue);
		}
	};

	private final EventHandler<MouseEvent> editTabButtonClickedEventHandler = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent event) {
			  // A null result from the dialog means cancel, so the tab keeps its current name.
			  String tabname = toolbarController.getNewTabName(getText(), deviceDescriptor);
			  if (tabname != null)
				  setText(tabname);
		}
	};

	private final EventHandler<MouseEvent> clearLogButtonClickedEventHandler = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent event) {
			toolbarController.clearLog();
		}
	};

	private final EventHandler<MouseEvent> exportLogButtonClickedEventHandler = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent event) {
			toolbarController.exportLogToFile(getText());
		}
	};

	private final EventHandler<MouseEvent> scrollLockButtonClickedEventHandler = new EventHandler<MouseEvent>() {
		@Override
		public void handle(MouseEvent event) {
			isScrollLock = !isScrollLock;
		}
	};
	
	/**
	 * The buffer size is read once here; later settings changes reach this tab only after connect
	 * registers the settings listener.
	 */
	public LogTab(DeviceDescriptor device, String tabname) throws Exception {
		super(tabname);
		// The built-in close control is turned off; addCloseButton supplies the tab's own close
		// button.
		setClosable(false);
		int limitSize = SettingsPageInfo.getInstance().getLogBufferSize();
		logItems = new LimitedQueue<LogItem>(limitSize);
		limitedBufferSize = limitSize;
		deviceDescriptor = device;
		logModel = new LogModel(device, new LogMatcher());
		logModel.addModelChangedListener(logModelChangedListener);
		toolbarController = new LogTabToolBarController(logModel);
		isScrollLock = false;
		
		addCloseButton();
		createContent();
	}
	
	private void addCloseButton() {
		final Tab tab = this;
		ImageButton closeButton = new ImageButton(ImageKind.ICON_LOGVIEW_CLOSE_TAB_NOR, ImageKind.ICON_LOGVIEW_CLOSE_TAB_OVER, ImageKind.ICON_LOGVIEW_CLOSE_TAB_DIM);
		closeButton.getPane().paddingProperty().set(new Insets(0, 19, 0, 10));
		this.setGraphic(closeButton.getPane());
        closeButton.setOnMouseClicked(new EventHandler<MouseEvent>() {
        	@Override
        	public void handle(MouseEvent event) {
          	     // The tab's onClosed handler is called directly with a null event before the tab
          	     // is removed from its pane, so that handler must accept a null event.
          	     EventHandler<Event> handler = tab.getOnClosed();
        		 if (null != handler) {
        			 handler.handle(null);
        		 }
        	     tab.getTabPane().getTabs().remove(tab);
        	}
        });
	}
    
    private void createContent() {
		borderPane = new BorderPane();
    	toolbar = new LogTabToolBar();
    	toolbar.addMessageTextFieldChangedEventListener(messageTextFieldChangeListener);
    	toolbar.addEditTabButtonClickedEventHandler(editTabButtonClickedEventHandler);
    	toolbar.addClearLogButtonClickedEventHandler(clearLogButtonClickedEventHandler);
    	toolbar.addExportLogButtonClickedEventHandler(exportLogButtonClickedEventHandler);
    	toolbar.addScrollLockButtonClickedEventHandler(scrollLockButtonClickedEventHandler);
    	tableView = new LogTableView(logModel);
    	// The listener is attached to the items list object itself; setAll and clear change that
    	// same list, so the listener stays attached.
    	tableView.itemsProperty().get().addListener(itemChangeListener);
    	tableView.setRowFactory(new Callback<TableView<LogItem>, TableRow<LogItem>>() {
            @Override
            public TableRow<LogItem> call(TableView<LogItem> param) {
            	return new TableRow<LogItem>() {
				     @Override
				     public void updateItem(LogItem item, boolean empty) {
				         super.updateItem(item, empty);
			    	     // Each row gets one pseudo-class per level, switched on only when the
			    	     // row's item has that level name. Empty rows clear all four, and the
			    	     // !empty test comes first, so item is never read when it is null.
			    	     pseudoClassStateChanged(PseudoClass.getPseudoClass(LogLevel.ERROR.getName()), !empty && item.levelProperty().get().equals(LogLevel.ERROR.getName()));
			    	     pseudoClassStateChanged(PseudoClass.getPseudoClass(LogLevel.DEBUG.getName()), !empty && item.levelProperty().get().equals(LogLevel.DEBUG.getName()));
			    	     pseudoClassStateChanged(PseudoClass.getPseudoClass(LogLevel.WARN.getName()), !empty && item.levelProperty().get().equals(LogLevel.WARN.getName()));
			    	     pseudoClassStateChanged(PseudoClass.getPseudoClass(LogLevel.INFO.getName()), !empty && item.levelProperty().get().equals(LogLevel.INFO.getName()));
				     }
				};
            }
        });
    	borderPane.setTop(toolbar);
    	borderPane.setCenter(tableView);
    	setContent(borderPane);
    }

    /**
     * connect() starts the model listening, follows the settings and enables the toolbar;
     * disconnect() reverses all three.
     */
    public void connect() {
    	logModel.listen();
    	SettingsPageInfo.getInstance().addChangedListener(settingsInfoChangedListener);
    	toolbar.setDisable(false);
    }

    /**
     * Stops the model, stops following settings and disables the toolbar; the table keeps its
     * rows.
     */
    public void disconnect() {
    	logModel.release();
    	SettingsPageInfo.getInstance().removeChangedListener(settingsInfoChangedListener);
    	toolbar.setDisable(true);
    }

    public LogModel getLogModel() {
    	return logModel;
    }

    /**
     * Returns null when no row is selected.
     */
    public LogItem getSelectedItem() {
    	return tableView.getSelectionModel().getSelectedItem();
    }
}
