/*
 * Adds a filter popup to the header of a log table column and sends the user's choices to the
 * shared LogModel. Clicking the header's FilterButton rebuilds a checklist from the column's
 * distinct values and its current criterion, then shows the popup just below the button. Saving
 * writes the checked values back to the model as that column's criterion. A model listener keeps
 * the button icon in step with whether a criterion is set. The column name picks which of the
 * model's four level/pid/tid/tag getters and setters are used; any other name leaves the model
 * untouched.
 */
package org.ixvanix.device.manager.logview.controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.scene.Scene;
import javafx.scene.control.Control;
import javafx.scene.control.TableColumn;
import javafx.scene.input.MouseEvent;
import javafx.stage.Window;
import javafx.stage.WindowEvent;

import org.ixvanix.device.manager.controller.FilterButton;
import org.ixvanix.device.manager.controller.FilterPopup;
import org.ixvanix.device.manager.logview.data.LogMatcher;
import org.ixvanix.device.manager.logview.data.LogModel;
import org.ixvanix.device.manager.logview.service.LogModelChangedListener;
import org.ixvanix.device.manager.logview.view.LogTab;

public class LogFilterTableColumn<S, T> extends TableColumn<S, T> {

    private LogModel logModel;

    private String columnName;

    private FilterButton filterButton;

    private FilterPopup popup;

    /**
     * Checklist passed to the popup, mapping each value to whether it is ticked; it is rebuilt on
     * every open and kept with ticked entries first.
     */
    private LinkedHashMap<String, Boolean> filterItems = new LinkedHashMap<String, Boolean>();

    public LogFilterTableColumn(LogModel model, String name) {
        super(name);
        this.logModel = model;
        this.columnName = name;

        filterButton = new FilterButton();
        filterButton.setOnMouseClicked(new EventHandler<MouseEvent>() {

            @Override
            public void handle(MouseEvent event) {
                // A click on an open popup closes it, so one button both opens and closes the
                // filter.
                if (popup.isShowing()) {
                    popup.hide();
                } else {
                    // The list is rebuilt on each open so that values which arrived in the log
                    // since the last open are listed. The popup field is set later in the
                    // constructor, but this handler only runs on a click after construction.
                    organizeFilterItems();

                    popup.createMenuItem(filterItems);
                    Control c = filterButton.getIconLabel();
                    // The label's bounds are turned into scene coordinates, then offset by the
                    // scene's position in the window and the window's position on screen, giving
                    // the screen point of the label's bottom-left corner where the popup opens.
                    Bounds b = c.localToScene(c.getLayoutBounds());
                    Scene scene = c.getScene();
                    Window window = scene.getWindow();
                    popup.show(
                            c,
                            window.getX() + scene.getX() + b.getMinX(),
                            window.getY() + scene.getY() + b.getMaxY()
                            );
                }
            }

        });

        setGraphic(filterButton.getPane());

        popup = new FilterPopup();
        // Closing the popup by any route clears the button's pressed state.
        popup.setOnHiding(new EventHandler<WindowEvent>() {
            @Override
            public void handle(WindowEvent event) {
                filterButton.setSelected(false);
            }
        });
        popup.setSaveEvent(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                ArrayList<String> filters = popup.getFilterList();
                ArrayList<String> uniqValues = getUniqValues();
                // Ticking every distinct value is stored as an empty criterion, meaning no filter;
                // for example, with levels I, W and E all ticked, the model receives an empty
                // list. This matches organizeFilterItems, which shows an empty criterion as
                // everything ticked.
                if ( !uniqValues.isEmpty() && filters.containsAll(uniqValues) ) {
                    filters.clear();
                }

                if ( columnName.equals(LogTab.LABEL_LEVEL) ) {
                    logModel.setLogLevelCriterion(filters);
                } else if ( columnName.equals(LogTab.LABEL_PID) ) {
                    logModel.setPidCriterion(filters);
                } else if ( columnName.equals(LogTab.LABEL_TID) ) {
                    logModel.setTidCriterion(filters);
                } else if ( columnName.equals(LogTab.LABEL_TAG) ) {
                    logModel.setTagCriterion(filters);
                }

                popup.hide();
            }
        });

        // The icon shows a filter as active only while this column's criterion is non-empty, so
        // clearing it through "all ticked" resets the icon.
        logModel.addModelChangedListener(new LogModelChangedListener() {
            public void matcherChanged(LogMatcher logMatcher) {
                ArrayList<String> criterionValues = getCriterionValues();
                if ( criterionValues.isEmpty() ) {
                    filterButton.changeIcon(false);
                } else {
                    filterButton.changeIcon(true);
                }
            }
        });
    }

    private void organizeFilterItems() {
        ArrayList<String> uniqValues = getUniqValues();
        ArrayList<String> criterionValues = getCriterionValues();
        filterItems.clear();

        if ( criterionValues.isEmpty() ) {
            for ( String item : uniqValues) {
                filterItems.put(item, true);
            }
        } else {
            for ( String item : uniqValues) {
                filterItems.put(item, false);
            }
        }

        for ( String item : criterionValues) {
            filterItems.put(item, true);
        }

        filterItems = sortHashMapByValues(filterItems);
    }

    /**
     * Returns an empty list for a column name outside the four known labels, which callers treat
     * as "no filter".
     */
    private ArrayList<String> getCriterionValues() {
        ArrayList<String> criterionValues = new ArrayList<String>();
        
        if (columnName.equals(LogTab.LABEL_LEVEL)) {
            criterionValues = logModel.getLogLevelCriterion();
        } else if (columnName.equals(LogTab.LABEL_PID)) {
            criterionValues = logModel.getPidCriterion();
        } else if (columnName.equals(LogTab.LABEL_TID)) {
            criterionValues = logModel.getTidCriterion();
        } else if (columnName.equals(LogTab.LABEL_TAG)) {
            criterionValues = logModel.getTagCriterion();
        }
        return criterionValues;
    }

    private ArrayList<String> getUniqValues() {
        ArrayList<String> uniqvalues = new ArrayList<String>();
        if (columnName.equals(LogTab.LABEL_LEVEL)) {
            uniqvalues = logModel.getUniqLogLevels();
        } else if (columnName.equals(LogTab.LABEL_PID)) {
            uniqvalues = logModel.getUniqPids();
        } else if (columnName.equals(LogTab.LABEL_TID)) {
            uniqvalues = logModel.getUniqTids();
        } else if (columnName.equals(LogTab.LABEL_TAG)) {
            uniqvalues = logModel.getUniqTags();
        }
        return uniqvalues;
    }

    /**
     * Orders the entries with true values first, each group sorted by key. Values are sorted and
     * reversed to [true..., false...], keys sorted alphabetically, and each value takes the first
     * unused key holding that value. For example, {b=false, a=true, c=true} gives values [true,
     * true, false], so the result is a, then c, then b.
     */
    public LinkedHashMap<String, Boolean> sortHashMapByValues(
            LinkedHashMap<String, Boolean> passedMap) {
        List<String> mapKeys = new ArrayList<String>(passedMap.keySet());
        List<Boolean> mapValues = new ArrayList<Boolean>(passedMap.values());
        Collections.sort(mapValues);
        Collections.reverse(mapValues);
        Collections.sort(mapKeys);

        LinkedHashMap<String, Boolean> sortedMap = new LinkedHashMap<String, Boolean>();

        Iterator<Boolean> valueIt = mapValues.iterator();
        while (valueIt.hasNext()) {
            Boolean val = valueIt.next();
            Iterator<String> keyIt = mapKeys.iterator();

            while (keyIt.hasNext()) {
                String key = keyIt.next();

                // Removing the matched key keeps a later value with the same boolean from picking
                // it again. The values compared here come from organizeFilterItems, which only
                // stores true or false.
                if (passedMap.get(key).equals(val)) {
                    keyIt.remove();
                    sortedMap.put(key, val);
                    break;
                }
            }
        }
        return sortedMap;
    }

}
