/*
 * Names every image the manager loads, pairing each constant with a base file name and a format.
 * The registries in this package read the name and type fields directly to build a path under res/
 * on the classpath, and they cache one loaded image per constant, so the constant, not the file
 * name, is the cache key. toString gives the bare file name, and getFullName adds the lowercased
 * format as an extension.
 */
package org.ixvanix.device.manager.resources;

/**
 * Implementing ResourceKind lets the constants serve as ResourceRegistry keys.
 */
public enum ImageKind implements ResourceKind {

	TITLE_BG("device_bg_title"),
	
	DEVICE_INFO_NOR("device_info_nor"),
	/**
	 * Pressed states use files ending in _sel; later groups call this same state SEL rather than
	 * PRESS.
	 */
	DEVICE_INFO_PRESS("device_info_sel"),
	DEVICE_INFO_OVER("device_info_over"),
	DEVICE_INFO_DIM("device_info_dim"),
	
	DEVICE_ISSUE_NOR("device_issue_nor"),
	DEVICE_ISSUE_PRESS("device_issue_sel"),
	DEVICE_ISSUE_OVER("device_issue_over"),
	DEVICE_ISSUE_DIM("device_issue_dim"),
	
	DEVICE_SETTING_NOR("device_setting_nor"),
	DEVICE_SETTING_PRESS("device_setting_sel"),
	DEVICE_SETTING_OVER("device_setting_over"),
	DEVICE_SETTING_DIM("device_setting_dim"),
	
	EMULATOR_MANAGER_NOR("ic_emulator_mgr_nor"),
	EMULATOR_MANAGER_PRESS("ic_emulator_mgr_sel"),
	EMULATOR_MANAGER_OVER("ic_emulator_mgr__over"),
	EMULATOR_MANAGER_DIM("ic_emulator_mgr__dim"),
	
	REMOTE_MANAGER_NOR("ic_remote_device_nor"),
	REMOTE_MANAGER_PRESS("ic_remote_device_sel"),
	REMOTE_MANAGER_OVER("ic_remote_device_over"),
	REMOTE_MANAGER_DIM("ic_remote_device_dim"),
	
	PACKAGE_MANAGER_NOR("ic_package_mgr_nor"),
	PACKAGE_MANAGER_PRESS("ic_package_mgr_sel"),
	PACKAGE_MANAGER_OVER("ic_package_mgr_over"),
	PACKAGE_MANAGER_DIM("ic_package_mgr_dim"),
	
	CHECK_NOR("check_nor"),
	CHECK_NOR_HOVER("check_nor_hover"),
	CHECK_NOR_FOCUSED("check_nor_focused"),
	CHECK_NOR_DISABLE("check_nor_disable"),
	CHECK_SEL("check_sel"), 
	CHECK_SEL_HOVER("check_sel_hover"),
	CHECK_SEL_FOCUSED("check_sel_focused"),
	CHECK_SEL_DISABLE("check_sel_disable"),

	ICON_DIALOG_DETAIL_DOWN("icon_dialog_detail_down"),
	ICON_DIALOG_DETAIL_UP("icon_dialog_detail_up"),
	DROP_ARROW_DOWN_NOR("drop_arrow_down_nor"),
	DROP_ARROW_DOWN_SEL("drop_arrow_down_sel"),

	ICON_FILTER_NOR("filter_nor"),
	ICON_FILTER_OVER("filter_over"),
	ICON_FILTER_PRESS("filter_press"),

	IMAGE_DIRECTORY_LINK("directory_link"),
	IMAGE_DIRECTORY("directory"),
	IMAGE_FILE_LINK("file_link"),
	IMAGE_FILE("file"),
	IMAGE_ROOT_EMULATOR("root_emulator"),
	IMAGE_ROOT_DEVICE("root_device"),
	
	TOGGLE_ON("toggle_s_on"),
	TOGGLE_OFF("toggle_s_off"),
	
	ICON_PUSH_NOR("view_menu_push_the_file_nor"), 
	ICON_PUSH_OVER("view_menu_push_the_file_over"), 
	ICON_PUSH_PRESS("view_menu_push_the_file_sel"), 
	ICON_PUSH_DIM("view_menu_push_the_file_dim"), 
	ICON_PULL_NOR("view_menu_pull_the_file_nor"),
	ICON_PULL_OVER("view_menu_pull_the_file_over"),
	ICON_PULL_PRESS("view_menu_pull_the_file_sel"),
	ICON_PULL_DIM("view_menu_pull_the_file_dim"),
	
	ICON_TYPE_LOCAL_EMULATOR_NOR("ic_emulator_nor"),
	ICON_TYPE_LOCAL_EMULATOR_OVER("ic_emulator_over"),
	ICON_TYPE_LOCAL_EMULATOR_SEL("ic_emulator_sel"),
	ICON_TYPE_LOCAL_EMULATOR_TOOLTIP("ic_emulator_tooltip"),
	
	ICON_TYPE_LOCAL_DEVICE_NOR("ic_real_nor"),
	ICON_TYPE_LOCAL_DEVICE_OVER("ic_real_over"),
	ICON_TYPE_LOCAL_DEVICE_SEL("ic_real_sel"),
	ICON_TYPE_LOCAL_DEVICE_TOOLTIP("ic_real_tooltip"),
	
	ICON_TYPE_REMOTE_DEVICE_NOR("ic_remote_nor"),
	ICON_TYPE_REMOTE_DEVICE_OVER("ic_remote_over"),
	ICON_TYPE_REMOTE_DEVICE_SEL("ic_remote_sel"),
	ICON_TYPE_REMOTE_DEVICE_TOOLTIP("ic_remote_tooltip"),
	
	ICON_REMOTE_SCAN_NOR("btn_scan_nor"),
	ICON_REMOTE_SCAN_OVER("btn_scan_over"),
	ICON_REMOTE_SCAN_SEL("btn_scan_sel"),
	ICON_REMOTE_SCAN_DIM("btn_scan_dim"),
	
	ICON_REMOTE_SCAN_CANCEL_NOR("btn_cancel_nor"),
	ICON_REMOTE_SCAN_CANCEL_OVER("btn_cancel_over"),
	ICON_REMOTE_SCAN_CANCEL_SEL("btn_cancel_sel"),
	ICON_REMOTE_SCAN_CANCEL_DIM("btn_cancel_dim"),
	
	ICON_REMOTE_ADD_NOR("btn_add_nor"),
	ICON_REMOTE_ADD_OVER("btn_add_over"),
	ICON_REMOTE_ADD_SEL("btn_add_sel"),
	ICON_REMOTE_ADD_DIM("btn_add_dim"),
	
	ICON_REMOTE_EDIT_NOR("btn_edit_nor"),
	ICON_REMOTE_EDIT_OVER("btn_edit_over"),
	ICON_REMOTE_EDIT_SEL("btn_edit_sel"),
	ICON_REMOTE_EDIT_DIM("btn_edit_dim"),
	
	ICON_REMOTE_DELETE_NOR("btn_delete_nor"),
	ICON_REMOTE_DELETE_OVER("btn_delete_over"),
	ICON_REMOTE_DELETE_SEL("btn_delete_sel"),
	ICON_REMOTE_DELETE_DIM("btn_delete_dim"),
	
	/**
	 * Several constants share one file, as this collapse pair does; each still gets its own cache
	 * entry and its own load, because the registries key on the constant.
	 */
	ICON_COLLAPSE_NOR("active_arrow_up"),
	ICON_COLLAPSE_OVER("active_arrow_up"),
	ICON_COLLAPSE_SEL("active_arrow_down"),
	ICON_COLLAPSE_DIM("active_arrow_down"),
	
	ICON_LOGVIEW_ADD_TAB_NOR("tab_plus_icon_nor"),
	ICON_LOGVIEW_ADD_TAB_OVER("tab_plus_icon_mv"),
	ICON_LOGVIEW_ADD_TAB_SEL("tab_plus_icon_sel"),
	ICON_LOGVIEW_ADD_TAB_DIM("tab_plus_icon_mv"),
	
	ICON_LOGVIEW_CLOSE_TAB_NOR("tab_close_icon_nor"),
	ICON_LOGVIEW_CLOSE_TAB_OVER("tab_close_icon_mv"),
	ICON_LOGVIEW_CLOSE_TAB_SEL("tab_close_icon_sel"),
	ICON_LOGVIEW_CLOSE_TAB_DIM("tab_close_icon_mv"),
	
	ICON_LOGVIEW_EDIT_TAB_NOR("view_menu_edit_log_nor"),
	ICON_LOGVIEW_EDIT_TAB_OVER("view_menu_edit_log_over"),
	ICON_LOGVIEW_EDIT_TAB_SEL("view_menu_edit_log_sel"),
	ICON_LOGVIEW_EDIT_TAB_DIM("view_menu_edit_log_dim"),
	
	ICON_LOGVIEW_CLEAR_LOG_NOR("view_menu_clear_log_nor"),
	ICON_LOGVIEW_CLEAR_LOG_OVER("view_menu_clear_log_over"),
	ICON_LOGVIEW_CLEAR_LOG_SEL("view_menu_clear_log_sel"),
	ICON_LOGVIEW_CLEAR_LOG_DIM("view_menu_clear_log_dim"),
	
	ICON_LOGVIEW_EXPORT_LOG_NOR("view_menu_export_log_nor"),
	ICON_LOGVIEW_EXPORT_LOG_OVER("view_menu_export_log_over"),
	ICON_LOGVIEW_EXPORT_LOG_SEL("view_menu_export_log_sel"),
	ICON_LOGVIEW_EXPORT_LOG_DIM("view_menu_export_log_dim"),
	
	/**
	 * The normal and dim states both use the _dim file, while over and selected use _nor.
	 */
	ICON_LOGVIEW_SCROLL_LOCK_NOR("view_menu_scroll_lock_dim"),
	ICON_LOGVIEW_SCROLL_LOCK_OVER("view_menu_scroll_lock_nor"),
	ICON_LOGVIEW_SCROLL_LOCK_SEL("view_menu_scroll_lock_nor"),
	ICON_LOGVIEW_SCROLL_LOCK_DIM("view_menu_scroll_lock_dim"),
	
	/**
	 * The lone semicolon closes the constant list, so a new constant goes above it with a trailing
	 * comma.
	 */
	;

	/**
	 * Base file name without extension, which is also what toString returns. Enum.name() still
	 * returns the constant identifier, such as TITLE_BG.
	 */
	String name;
	/**
	 * File format, which becomes the extension.
	 */
	ImageType type;
	
	/**
	 * Defaults the format to PNG, and every constant listed above uses this constructor.
	 */
	private ImageKind(String name) {
		this.name = name;
		type = ImageType.PNG;
	}
	
	/**
	 * Lets a constant declare a format other than PNG.
	 */
	private ImageKind(String name, ImageType type) {
		this.name = name;
		this.type = type;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Example: TITLE_BG with the default PNG yields device_bg_title.png, the lowercase coming from
	 * the ImageType constant's name.
	 */
	public String getFullName() {
		return name + "." + type.name().toLowerCase();
	}
	
}
