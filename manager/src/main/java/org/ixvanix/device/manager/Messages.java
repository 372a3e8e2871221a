/*
 * Supplies the device manager's UI text, looked up once from one resource bundle when the class
 * first initializes. The private bundle field is filled first. Then each public String field calls
 * getString with its own key, in source order, so every lookup happens in one pass during class
 * initialization. getString turns an unmatched key into that key framed by exclamation marks, so
 * one absent entry does not stop initialization. Most keys are bound twice: once under an
 * upper-case constant and again under a mixed-case field named after the key, so callers using
 * either naming style read equal text.
 */
package org.ixvanix.device.manager;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds the UI text for the device manager. Every public constant is looked up once, when the
 * class is first loaded, from a single resource bundle.
 */
public class Messages {
	/**
	 * A dotted base name, so ResourceBundle looks for strings/uimessages.properties and its
	 * locale-suffixed variants at the classpath root.
	 */
	private static final String BUNDLE_NAME = "strings.uimessages";

	/**
	 * Must stay declared above every constant that calls getString. Static fields are initialized
	 * in source order, so a constant placed above this line would see a null bundle and fail with
	 * a NullPointerException during class loading. If no bundle with this base name is found,
	 * getBundle throws MissingResourceException. Here that surfaces as
	 * ExceptionInInitializerError, and every later use of Messages fails with
	 * NoClassDefFoundError.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	/**
	 * Only static members exist here, so instances are never needed.
	 */
	private Messages() {
	}

	/**
	 * Returns the text for key from the bundle chosen at class load. A missing key yields the key
	 * wrapped in exclamation marks instead of an exception. A null key is not caught, because
	 * ResourceBundle.getString throws NullPointerException for it.
	 */
	public static String getString(String key) {
		// The locale is fixed by the default at the moment the bundle was loaded. Changing
		// Locale.setDefault afterwards does not alter the bundle or any constant below.
		try {
			// ResourceBundle walks its parent chain here. With a default locale of fr_FR it tries
			// uimessages_fr_FR, then uimessages_fr, then the base uimessages file. It throws
			// MissingResourceException only when no file in that chain holds the key. So a key
			// present in the base file but absent from a translation shows the base text, not the
			// exclamation-mark fallback. The fallback appears only when the key is absent from
			// every file in the chain.
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A char plus a String concatenates, so "Device_Manager" becomes "!Device_Manager!".
			// The marker makes an unmatched key visible on screen rather than breaking dialog
			// construction. Every constant below therefore always receives a non-null value when
			// the bundle itself loads.
			return '!' + key + '!';
		}
	}

	/**
	 * Each constant is a plain final String captured once during class initialization. Later edits
	 * to the properties file are only seen after the class is loaded again. The key strings must
	 * match the properties entries exactly, including case, or the "!key!" fallback appears in the
	 * UI.
	 */
	public static final String DEVICE_MANAGER = Messages.getString("Device_Manager");

	/**
	 * Each initializer here is a method call, so none of these fields is a compile-time constant
	 * and javac cannot inline its value into other classes. Every read goes through the field at
	 * run time. The first read of any field triggers initialization of Messages, which loads the
	 * bundle and performs every lookup in the class before that read returns.
	 */
	public static final String TOOLBAR_EMULATOR_MANAGER_BUTTON_TOOLTIP = Messages.getString("Toolbar_Emulator_Manager_Button_Tooltip");
	/**
	 * Tooltip text is returned exactly as stored. getString does no formatting, so any ampersand,
	 * brace or quote in a properties entry reaches the caller unchanged.
	 */
	public static final String TOOLBAR_PACKAGE_MANAGER_BUTTON_TOOLTIP = Messages.getString("Toolbar_Package_Manager_Button_Tooltip");
	/**
	 * If this key is absent from every bundle in the chain, the tooltip reads
	 * "!Toolbar_Remote_Device_Manager_Button_Tooltip!". That is an ordinary non-null String, just
	 * like found text.
	 */
	public static final String TOOLBAR_REMOTE_DEVICE_MANAGER_BUTTON_TOOLTIP = Messages.getString("Toolbar_Remote_Device_Manager_Button_Tooltip");
	public static final String TOOLBAR_PUSH_BUTTON_TOOLTIP = Messages.getString("Toolbar_Push_Button_Tooltip");
	/**
	 * The JVM runs a class initializer once per class loader and holds other threads back until it
	 * completes. A thread that reads any of these fields therefore sees every constant already
	 * assigned, without locking.
	 */
	public static final String TOOLBAR_PULL_BUTTON_TOOLTIP = Messages.getString("Toolbar_Pull_Button_Tooltip");

	/**
	 * These lookups run during class initialization whether or not a device table is ever shown.
	 * The cost of all lookups in the class is paid on the first access to any single field.
	 */
	public static final String DEVICE_TABLE_EMPTY_MESSAGE = Messages.getString("Device_Table_Empty_Message");
	public static final String DEVICE_TABLE_SELECT_MESSAGE = Messages.getString("Device_Table_Select_Message");
	/**
	 * Each menu label is a separate key. A translation can therefore cover some entries and leave
	 * others to the base file, and the parent-chain lookup fills the gaps key by key.
	 */
	public static final String DEVICE_TABLE_CONTEXT_MENU_LABEL_INSTALL_APP = Messages.getString("Device_Table_Context_Menu_Label_Install_App");
	public static final String DEVICE_TABLE_CONTEXT_MENU_LABEL_ADD_LOG_TAB = Messages.getString("Device_Table_Context_Menu_Label_Add_Log_Tab");
	public static final String DEVICE_TABLE_CONTEXT_MENU_LABEL_DELETE_LOG_TAB = Messages.getString("Device_Table_Context_Menu_Label_Delete_Log_Tab");
	public static final String DEVICE_TABLE_CONTEXT_MENU_LABEL_CONNECT = Messages.getString("Device_Table_Context_Menu_Label_Connect");
	/**
	 * The constant name ends in DISCONNECT while its key ends in Disconnet. Lookup goes only by
	 * the key literal, so renaming the constant changes nothing on screen. Changing the literal
	 * needs the same change in every properties file, and also in the mixed-case field further
	 * down that reads the same key.
	 */
	public static final String DEVICE_TABLE_CONTEXT_MENU_LABEL_DISCONNECT = Messages.getString("Device_Table_Context_Menu_Label_Disconnet");
	/**
	 * DUID is written in capitals in this key, matching its mixed-case twin further down. An entry
	 * written with a different case of those letters would not be found, and the label would
	 * become "!Device_Table_Context_Menu_Label_DUID!".
	 */
	public static final String DEVICE_TABLE_CONTEXT_MENU_LABEL_DUID= Messages.getString("Device_Table_Context_Menu_Label_DUID");

	/**
	 * These keys use "Context_menu" with a lowercase "menu", unlike the "Context_Menu" keys above.
	 * Lookups are case-sensitive, so the properties entries have to follow the same casing.
	 */
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_NEW = Messages.getString("Device_File_Context_menu_Label_New");
	/**
	 * New_Folder and New_File are keys separate from the plain New entry above. A locale can
	 * therefore word the parent label and its two items independently.
	 */
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_NEW_FOLDER = Messages.getString("Device_File_Context_menu_Label_New_Folder");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_NEW_FILE = Messages.getString("Device_File_Context_menu_Label_New_File");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_RENAME = Messages.getString("Device_File_Context_menu_Label_Rename");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_DELETE = Messages.getString("Device_File_Context_menu_Label_Delete");
	/**
	 * The file view's push and pull labels use keys distinct from the Toolbar_Push and
	 * Toolbar_Pull tooltip keys. The menu wording and the tooltip wording can differ without
	 * affecting each other.
	 */
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_PUSH_FILE = Messages.getString("Device_File_Context_menu_Label_Push_File");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_PULL_FILE = Messages.getString("Device_File_Context_menu_Label_Pull_File");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_REFRESH = Messages.getString("Device_File_Context_menu_Label_Refresh");
	/**
	 * The Properties menu label and the Properties_Dialog texts further down come from unrelated
	 * keys. Editing one entry in the bundle leaves the other unchanged.
	 */
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_PROPERTIES = Messages.getString("Device_File_Context_menu_Label_Properties");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_OPEN_SHELL = Messages.getString("Device_File_Context_menu_Label_Open_Shell");
	public static final String DEVICE_FILE_CONTEXT_MENU_LABEL_PERMIT_TO_INSTALL = Messages.getString("Device_File_Context_menu_Label_Permit_To_Install");

	/**
	 * Each FILEDIALOG constant holds the raw bundle text. getString performs no MessageFormat
	 * step, so any placeholder written into a translation is returned literally. Filling it in, if
	 * a caller needs that, happens outside this class.
	 */
	public static final String FILEDIALOG_MESSAGE_TITLE = Messages.getString("FileDialog_Message_Title");
	public static final String FILEDIALOG_ERROR_TITLE = Messages.getString("FileDialog_Error_Title");
	public static final String FILEDIALOG_PUSH_TITLE = Messages.getString("FileDialog_Push_Title");
	public static final String FILEDIALOG_PULL_TITLE = Messages.getString("FileDialog_Pull_Title");
	/**
	 * Fail and success texts come in sets for push and pull, while permit has only a Fail entry
	 * here. A separate permit success text is held in
	 * FILEDIALOG_PERMIT_TO_INSTALL_SUCCESS_MESSAGE, whose key ends in Message rather than Items.
	 */
	public static final String FILEDIALOG_PUSH_FAIL_ITEMS = Messages.getString("FileDialog_Push_Fail_Items");
	public static final String FILEDIALOG_PULL_FAIL_ITEMS = Messages.getString("FileDialog_Pull_Fail_Items");
	public static final String FILEDIALOG_PERMIT_FAIL_ITEMS = Messages.getString("FileDialog_Permit_Fail_Items");
	public static final String FILEDIALOG_PUSH_SUCCESS_ITEMS = Messages.getString("FileDialog_Push_Success_Items");
	public static final String FILEDIALOG_PULL_SUCCESS_ITEMS = Messages.getString("FileDialog_Pull_Success_Items");
	public static final String FILEDIALOG_OVERWRITE_MESSAGE = Messages.getString("FileDialog_Overwrite_Message");
	public static final String FILEDIALOG_PUSH_SELECT_DIRECTORY  = Messages.getString("FileDialog_Push_Select_Directory");
	/**
	 * The push and pull start texts are two keys rather than one shared text, so their wording can
	 * diverge per locale.
	 */
	public static final String FILEDIALOG_PUSH_INIT_MESSAGE = Messages.getString("FileDialog_Push_Init_Message");
	public static final String FILEDIALOG_PULL_INIT_MESSAGE = Messages.getString("FileDialog_Pull_Init_Message");
	/**
	 * This constant holds only message text. No character is checked or filtered anywhere in this
	 * class.
	 */
	public static final String FILEDIALOG_PULL_INVALID_CHARACTER = Messages.getString("FileDialog_Pull_Invalid_Character");
	public static final String FILEDIALOG_DELETE_ALL_LOG_TABS_MESSAGE = Messages.getString("FileDialog_Delete_All_Log_Tabs_Message");
	/**
	 * This key spells "ALL" in upper case while the entry above it spells "All". Both must match
	 * their properties entries exactly.
	 */
	public static final String FILEDIALOG_DELETE_ALL_LOG_TABS_IMPOSSIBLE_MESSAGE = Messages.getString("FileDialog_Delete_ALL_Log_Tabs_Impossible_Message");
	public static final String FILEDIALOG_DUPLICATE_MESSAGE = Messages.getString("FileDialog_Duplicate_Message");

	/**
	 * Add-file and add-folder texts form parallel sets of title, sub title and error message.
	 * FILEDIALOG_FILE_NAME_ERROR_MESSAGE has no folder-named counterpart in this class.
	 */
	public static final String FILEDIALOG_ADD_NEW_FILE_TITLE = Messages.getString("FileDialog_Add_New_File_Title");
	public static final String FILEDIALOG_ADD_NEW_FILE_SUB_TITLE = Messages.getString("FileDialog_Add_New_File_Sub_Title");
	public static final String FILEDIALOG_ADD_NEW_FILE_ERROR_MESSAGE = Messages.getString("FileDialog_Add_New_File_Error_Message");
	public static final String FILEDIALOG_FILE_NAME_ERROR_MESSAGE = Messages.getString("FileDialog_File_Name_Error_Message");
	public static final String FILEDIALOG_ADD_NEW_FOLDER_TITLE = Messages.getString("FileDialog_Add_New_Folder_Title");
	public static final String FILEDIALOG_ADD_NEW_FOLDER_SUB_TITLE = Messages.getString("FileDialog_Add_New_Folder_Sub_Title");
	public static final String FILEDIALOG_ADD_NEW_FOLDER_ERROR_MESSAGE = Messages.getString("FileDialog_Add_New_Folder_Error_Message");

	/**
	 * Rename has a title, a sub title and an error text, like the add sets. Delete has only a
	 * message and an error text, with no title key in this class.
	 */
	public static final String FILEDIALOG_RENAME_TITLE = Messages.getString("FileDialog_Rename_Title");
	public static final String FILEDIALOG_RENAME_SUB_TITLE = Messages.getString("FileDialog_Rename_Sub_Title");
	public static final String FILEDIALOG_RENAME_ERROR_MESSAGE = Messages.getString("FileDialog_Rename_Error_Message");
	public static final String FILEDIALOG_DELETE_MESSAGE = Messages.getString("FileDialog_Delete_Message");
	public static final String FILEDIALOG_DELETE_ERROR_MESSAGE = Messages.getString("FileDialog_Delete_Error_Message");
	public static final String FILEDIALOG_OPEN_SHELL_ERROR_MESSAGE = Messages.getString("FileDialog_Open_Shell_Error_Message");
	/**
	 * This key mixes an upper-case MAC segment with camel-case SdbScript. Both parts belong to the
	 * literal, so neither can be recased unless the properties files change the same way.
	 */
	public static final String FILEDIALOG_OPEN_SHELL_MAC_SDBSCRIPT_NOT_INSTALL_ERROR_MESSAGE = Messages.getString("FileDialog_Open_Shell_MAC_SdbScript_Not_Install_Error_Message");

	/**
	 * The sdb command texts are looked up like every label. An unmatched key yields, for example,
	 * "!FileDialog_Sdb_Command_Make_Dir_Error_Message!" rather than an empty or null message.
	 */
	public static final String FILEDIALOG_SDB_COMMAND_MAKE_DIR_ERROR_MESSAGE = Messages.getString("FileDialog_Sdb_Command_Make_Dir_Error_Message");
	public static final String FILEDIALOG_SDB_COMMAND_DELETE_DIR_ERROR_MESSAGE = Messages.getString("FileDialog_Sdb_Command_Delete_Dir_Error_Message");
	public static final String FILEDIALOG_SDB_COMMAND_INSTALL_ERROR_MESSAGE = Messages.getString("FileDialog_Sdb_Command_Install_Error_Message");

	/**
	 * The permit-to-install error keys place upper-case segments such as NO_DUID_ON_DEVICE and
	 * PUSH_CERT_FAIL between mixed-case words. Each segment keeps its case in the literal.
	 */
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_Error_Message");
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_ACTIVE_PROFILE_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_Active_Profile_Error_Message");
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_ON_DEVICE_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_NO_DUID_ON_DEVICE_Error_Message");
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_ON_CERT_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_NO_DUID_ON_CERT_Error_Message");
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_NO_DUID_MATCH_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_NO_DUID_MATCH_Error_Message");
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_PUSH_CERT_FAIL_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_PUSH_CERT_FAIL_Error_Message");
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_UNKNOWN_DEVICE_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_UNKNOWN_DEVICE_Error_Message");
	/**
	 * The mixed-case group below has no field for this NOT_REQUIRED key. This constant is the only
	 * member of the class that exposes that text.
	 */
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_NOT_REQUIRED_ERROR_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_NOT_REQUIRED_Error_Message");

	/**
	 * The permit success text stands apart from the Push and Pull Success_Items keys, so its
	 * wording can be chosen independently of those.
	 */
	public static final String FILEDIALOG_PERMIT_TO_INSTALL_SUCCESS_MESSAGE = Messages.getString("FileDialog_Permit_To_Install_Success_Message");

	/**
	 * Each remote-device text is read once here. A dialog built repeatedly gets the same String
	 * values without another bundle lookup.
	 */
	public static final String REMOTE_DEVICE_MANAGER_TITLE = Messages.getString("Remote_Device_Manager_Title");
	public static final String REMOTE_DEVICE_MANAGER_LABEL_NAME = Messages.getString("Remote_Device_Manager_Label_Name");
	/**
	 * The remote-device keys write Ip with only its first letter in capitals. An entry spelled
	 * with IP in a properties file would not match, and the label would read
	 * "!Remote_Device_Manager_Label_Ip!".
	 */
	public static final String REMOTE_DEVICE_MANAGER_LABEL_IP = Messages.getString("Remote_Device_Manager_Label_Ip");
	public static final String REMOTE_DEVICE_MANAGER_LABEL_PORT = Messages.getString("Remote_Device_Manager_Label_Port");
	public static final String REMOTE_DEVICE_MANAGER_LABEL_CONNECTION = Messages.getString("Remote_Device_Manager_Label_Connection");
	/**
	 * This default port arrives as localized text, not a number. Any numeric use needs parsing,
	 * and a missing key yields "!Remote_Device_Manager_Default_Port!", which will not parse as a
	 * port.
	 */
	public static final String REMOTE_DEVICE_MANAGER_DEFAULT_PORT = Messages.getString("Remote_Device_Manager_Default_Port");
	public static final String REMOTE_DEVICE_MANAGER_GUIDE_MESSAGE = Messages.getString("Remote_Device_Manager_Guide_Message");
	public static final String REMOTE_DEVICE_MANAGER_EMPTY_MESSAGE = Messages.getString("Remote_Device_Manager_Empty_Message");
	public static final String REMOTE_DEVICE_MANAGER_CONNECT_FAILURE = Messages.getString("Remote_Device_Manager_Connect_Failure");
	/**
	 * SameValue, InvalidIp, InvalidPort and EmptyName join words without underscores, unlike most
	 * keys. The literals keep exactly that joined form.
	 */
	public static final String REMOTE_DEVICE_MANAGER_ADD_DEVICE_SAMEVALUE = Messages.getString("Remote_Device_Manager_Add_Device_SameValue");
	public static final String REMOTE_DEVICE_MANAGER_INVALIDIP = Messages.getString("Remote_Device_Manager_InvalidIp");
	public static final String REMOTE_DEVICE_MANAGER_INVALIDPORT = Messages.getString("Remote_Device_Manager_InvalidPort");
	public static final String REMOTE_DEVICE_MANAGER_EMPTYNAME = Messages.getString("Remote_Device_Manager_EmptyName");
	public static final String REMOTE_DEVICE_MANAGER_EDIT_PROMPTTEXT_NAME = Messages.getString("Remote_Device_Manager_Edit_PromptText_Name");
	public static final String REMOTE_DEVICE_MANAGER_EDIT_PROMPTTEXT_IP = Messages.getString("Remote_Device_Manager_Edit_PromptText_Ip");
	public static final String REMOTE_DEVICE_MANAGER_SCAN_DEVICE_BUTTON_TOOLTIP = Messages.getString("Remote_Device_Manager_Scan_Device_Button_Tooltip");
	/**
	 * ADD is in capitals in this key, while the Scan, Edit and Remove tooltip keys around it use
	 * mixed case. Each literal has its own form to keep.
	 */
	public static final String REMOTE_DEVICE_MANAGER_ADD_DEVICE_BUTTON_TOOLTIP = Messages.getString("Remote_Device_Manager_ADD_Device_Button_Tooltip");
	public static final String REMOTE_DEVICE_MANAGER_EDIT_DEVICE_BUTTON_TOOLTIP = Messages.getString("Remote_Device_Manager_Edit_Device_Button_Tooltip");
	public static final String REMOTE_DEVICE_MANAGER_REMOVE_DEVICE_BUTTON_TOOLTIP = Messages.getString("Remote_Device_Manager_Remove_Device_Button_Tooltip");

	/**
	 * Read, Write and Execute are three separate labels, as are User, Group and Other. This class
	 * returns each word on its own and builds no combined text from them.
	 */
	public static final String PROPERTIES_DIALOG_TITLE = Messages.getString("Properties_Dialog_Title");
	public static final String PROPERTIES_DIALOG_LABEL_PATH = Messages.getString("Properties_Dialog_Label_Path");
	public static final String PROPERTIES_DIALOG_LABEL_TYPE = Messages.getString("Properties_Dialog_Label_Type");
	public static final String PROPERTIES_DIALOG_LABEL_SIZE = Messages.getString("Properties_Dialog_Label_Size");
	/**
	 * Last_Modified is only a label. No date or time format is taken from this bundle.
	 */
	public static final String PROPERTIES_DIALOG_LABEL_LAST_MODIFIED = Messages.getString("Properties_Dialog_Label_Last_Modified");
	public static final String PROPERTIES_DIALOG_LABEL_READ = Messages.getString("Properties_Dialog_Label_Read");
	public static final String PROPERTIES_DIALOG_LABEL_WRITE = Messages.getString("Properties_Dialog_Label_Write");
	public static final String PROPERTIES_DIALOG_LABEL_EXECUTE = Messages.getString("Properties_Dialog_Label_Execute");
	public static final String PROPERTIES_DIALOG_LABEL_USER = Messages.getString("Properties_Dialog_Label_User");
	public static final String PROPERTIES_DIALOG_LABEL_GROUP = Messages.getString("Properties_Dialog_Label_Group");
	public static final String PROPERTIES_DIALOG_LABEL_OTHER = Messages.getString("Properties_Dialog_Label_Other");

	/**
	 * The six log column labels, Time, Level, Pid, Tid, Tag and Message, are independent keys,
	 * each resolved once during class initialization.
	 */
	public static final String LOG_TAB_LABEL_TIME = Messages.getString("Log_Tab_Label_Time");
	public static final String LOG_TAB_LABEL_LEVEL = Messages.getString("Log_Tab_Label_Level");
	public static final String LOG_TAB_LABEL_PID = Messages.getString("Log_Tab_Label_Pid");
	public static final String LOG_TAB_LABEL_TID = Messages.getString("Log_Tab_Label_Tid");
	public static final String LOG_TAB_LABEL_TAG = Messages.getString("Log_Tab_Label_Tag");
	public static final String LOG_TAB_LABEL_MESSAGE = Messages.getString("Log_Tab_Label_Message");
	/**
	 * If absent from every bundle, this text becomes "!Log_Tab_Toolbar_Message_Box_Message!"
	 * rather than causing an exception while the class loads.
	 */
	public static final String LOG_TAB_TOOLBAR_MESSAGE_BOX_MESSAGE = Messages.getString("Log_Tab_Toolbar_Message_Box_Message");
	public static final String LOG_TAB_TOOLBAR_EDIT_LOG_TAB_TOOLTIP = Messages.getString("Log_Tab_Toolbar_Edit_Log_Tab_Tooltip");
	public static final String LOG_TAB_TOOLBAR_CLEAR_LOGS_TOOLTIP = Messages.getString("Log_Tab_Toolbar_Clear_Logs_Tooltip");
	public static final String LOG_TAB_TOOLBAR_EXPORT_LOGS_TOOLTIP = Messages.getString("Log_Tab_Toolbar_Export_Logs_Tooltip");
	public static final String LOG_TAB_TOOLBAR_SCROLL_LOCK_TOOLTIP = Messages.getString("Log_Tab_Toolbar_Scroll_Lock_Tooltip");
	/**
	 * Add and edit titles for a log tab are separate keys, so the two titles can be worded
	 * differently in each locale.
	 */
	public static final String LOG_TAB_DIALOG_TITLE_ADD_LOG_TAB = Messages.getString("Log_Tab_Dialog_Title_Add_Log_Tab");
	public static final String LOG_TAB_DIALOG_TITLE_EDIT_LOG_TAB = Messages.getString("Log_Tab_Dialog_Title_Edit_Log_Tab");
	public static final String LOG_TAB_DIALOG_TITLE_EXPORT_LOGS = Messages.getString("Log_Tab_Dialog_Title_Export_Logs");
	public static final String LOG_TAB_DIALOG_LABEL_TAB_NAME = Messages.getString("Log_Tab_Dialog_Label_Tab_Name");
	public static final String LOG_TAB_DIALOG_LABEL_DEVICE = Messages.getString("Log_Tab_Dialog_Label_Device");
	/**
	 * The file extension and the file name postfix come from the bundle like any label. A
	 * translation can change the names given to exported log files.
	 */
	public static final String LOG_TAB_DIALOG_EXTENSION_TXT = Messages.getString("Log_Tab_Dialog_Extension_Txt");
	public static final String LOG_TAB_DIALOG_FILE_NAME_POSTFIX = Messages.getString("Log_Tab_Dialog_File_Name_Postfix");

	/**
	 * The settings texts here are labels and messages only. No settings value is read from this
	 * bundle.
	 */
	public static final String SETTINGS_DIALOG_TITLE = Messages.getString("Settings_Dialog_Title");
	public static final String SETTINGS_DIALOG_LABEL_GENERAL = Messages.getString("Settings_Dialog_Label_General");
	public static final String SETTINGS_DIALOG_LABEL_DEVICE_MANAGER_PATH = Messages.getString("Settings_Dialog_Label_Device_Manager_Path");
	public static final String SETTINGS_DIALOG_LABEL_DATA_PATH = Messages.getString("Settings_Dialog_Label_Data_Path");
	public static final String SETTINGS_DIALOG_LABEL_DEVICE = Messages.getString("Settings_Dialog_Label_Device");
	/**
	 * This label key spells Timeout in full, while the guide and invalid-value keys after it spell
	 * Timout. Each literal matches only its own entry, so one spelling cannot be copied to the
	 * others.
	 */
	public static final String SETTINGS_DIALOG_LABEL_TIMEOUT = Messages.getString("Settings_Dialog_Label_Timeout");
	/**
	 * The key text must keep the spelling used in the properties file. Correcting it here alone
	 * would make the constant fall back to the "!key!" form.
	 */
	public static final String SETTINGS_DIALOG_TIMOUT_GUIDE_MESSAGE = Messages.getString("Settings_Dialog_Timout_Guide_Message");
	/**
	 * The constant name repeats the Timout form of its key, so the name, the key and the
	 * properties entry all share that spelling.
	 */
	public static final String SETTINGS_DIALOG_INVALID_TIMOUT_MESSAGE = Messages.getString("Settings_Dialog_Invalid_Timout_Message");
	public static final String SETTINGS_DIALOG_LABEL_TERMINAL_PATH = Messages.getString("Settings_Dialog_Label_Terminal_Path");
	public static final String SETTINGS_DIALOG_LABEL_LOGS = Messages.getString("Settings_Dialog_Label_Logs");
	/**
	 * Buffer size texts give a label and a rejection message. No numeric range is defined or
	 * checked in this class.
	 */
	public static final String SETTINGS_DIALOG_LABEL_BUFFER_SIZE = Messages.getString("Settings_Dialog_Label_Buffer_Size");
	public static final String SETTINGS_DIALOG_INVALID_BUFFER_SIZE_MESSAGE = Messages.getString("Settings_Dialog_Invalid_Buffer_Size_Message");

	/**
	 * The about dialog has a single title key here and no body text.
	 */
	public static final String ABOUT_DIALOG_TITLE = Messages.getString("About_Dialog_Title");

	/**
	 * This key reads like an English phrase but is still only a lookup name. The text shown is
	 * whatever the bundle stores under it.
	 */
	public static final String GO_TO_THE_CERTIFICATE_MANAGER = Messages.getString("Go_To_The_Certificate_Manager");
	/**
	 * The key text differs in spelling from the constant name. Keep the two in step with the
	 * properties entry rather than with each other.
	 */
	public static final String CERTIFICATE_MANAGER_EXECUTABLE_START_ERROR = Messages.getString("Certificate_Manager_Excutable_Start_Error");
	/**
	 * The three DUID_Alert keys write DUID in capitals, as the device-table DUID label keys do.
	 */
	public static final String DUID_ALERT_COPY_BUTTON = Messages.getString("DUID_Alert_Copy_Button");
	public static final String DUID_ALERT_SERIAL_LABEL = Messages.getString("DUID_Alert_Serial_Label");
	public static final String DUID_ALERT_DUID_LABEL = Messages.getString("DUID_Alert_DUID_Label");

	// The same keys under the mixed-case names that other callers use
	// Resource for Device_Manager_View_Part
	public static final String Device_Manager = getString("Device_Manager");
	// Toolbar
	public static final String Toolbar_Emulator_Manager_Button_Tooltip = getString("Toolbar_Emulator_Manager_Button_Tooltip");
	/**
	 * Each mixed-case field repeats the lookup its upper-case counterpart already made, with the
	 * same key literal, so both fields hold equal text. The bundle is consulted a second time
	 * rather than one field being assigned from the other.
	 */
	public static final String Toolbar_Package_Manager_Button_Tooltip = getString("Toolbar_Package_Manager_Button_Tooltip");
	public static final String Toolbar_Remote_Device_Manager_Button_Tooltip = getString("Toolbar_Remote_Device_Manager_Button_Tooltip");
	public static final String Toolbar_Push_Button_Tooltip = getString("Toolbar_Push_Button_Tooltip");
	/**
	 * Because the lookup is repeated rather than copied, editing only one of the two key literals
	 * would leave the twin fields reading different entries. Both literals have to change
	 * together.
	 */
	public static final String Toolbar_Pull_Button_Tooltip = getString("Toolbar_Pull_Button_Tooltip");
	// TABLE
	public static final String Device_Table_Empty_Message = getString("Device_Table_Empty_Message");
	/**
	 * These are the mixed-case twins of DEVICE_TABLE_EMPTY_MESSAGE and DEVICE_TABLE_SELECT_MESSAGE
	 * and resolve to the same text.
	 */
	public static final String Device_Table_Select_Message = getString("Device_Table_Select_Message");

	// Context Menu of Device Table
	public static final String Device_Table_Context_Menu_Label_Install_App = getString("Device_Table_Context_Menu_Label_Install_App");
	public static final String Device_Table_Context_Menu_Label_Add_Log_Tab = getString("Device_Table_Context_Menu_Label_Add_Log_Tab");
	public static final String Device_Table_Context_Menu_Label_Delete_Log_Tab = getString("Device_Table_Context_Menu_Label_Delete_Log_Tab");
	public static final String Device_Table_Context_Menu_Label_Connect = getString("Device_Table_Context_Menu_Label_Connect");
	/**
	 * Lookup uses the key literal exactly as spelled, so it must match the properties file
	 * character for character. Changing the spelling here without changing the file turns the
	 * label into its "!...!" fallback. The same applies to every literal below.
	 */
	public static final String Device_Table_Context_Menu_Label_Disconnet = getString("Device_Table_Context_Menu_Label_Disconnet");
	public static final String Device_Table_Context_Menu_Label_DUID = getString("Device_Table_Context_Menu_Label_DUID");
	// Context Menu of Device File View
	public static final String Device_File_Context_menu_Label_New = getString("Device_File_Context_menu_Label_New");
	/**
	 * Field names in this group repeat their keys character for character, lowercase menu
	 * included. Searching a field name finds its properties entry directly.
	 */
	public static final String Device_File_Context_menu_Label_New_Folder = getString("Device_File_Context_menu_Label_New_Folder");
	public static final String Device_File_Context_menu_Label_New_File = getString("Device_File_Context_menu_Label_New_File");
	public static final String Device_File_Context_menu_Label_Rename = getString("Device_File_Context_menu_Label_Rename");
	public static final String Device_File_Context_menu_Label_Delete = getString("Device_File_Context_menu_Label_Delete");
	public static final String Device_File_Context_menu_Label_Push_File = getString("Device_File_Context_menu_Label_Push_File");
	public static final String Device_File_Context_menu_Label_Pull_File = getString("Device_File_Context_menu_Label_Pull_File");
	public static final String Device_File_Context_menu_Label_Refresh = getString("Device_File_Context_menu_Label_Refresh");
	public static final String Device_File_Context_menu_Label_Properties = getString("Device_File_Context_menu_Label_Properties");
	public static final String Device_File_Context_menu_Label_Open_Shell = getString("Device_File_Context_menu_Label_Open_Shell");
	public static final String Device_File_Context_menu_Label_Permit_To_Install = getString("Device_File_Context_menu_Label_Permit_To_Install");
	// FileDialog Message
	public static final String FileDialog_Message_Title = getString("FileDialog_Message_Title");
	public static final String FileDialog_Error_Title = getString("FileDialog_Error_Title");
	public static final String FileDialog_Push_Title = getString("FileDialog_Push_Title");
	public static final String FileDialog_Pull_Title = getString("FileDialog_Pull_Title");
	public static final String FileDialog_Push_Fail_Items = getString("FileDialog_Push_Fail_Items");
	public static final String FileDialog_Pull_Fail_Items = getString("FileDialog_Pull_Fail_Items");
	/**
	 * Permit fail items are the only permit text in this block. The permit result messages follow
	 * under the Permit Error Message heading.
	 */
	public static final String FileDialog_Permit_Fail_Items = getString("FileDialog_Permit_Fail_Items");
	public static final String FileDialog_Push_Success_Items = getString("FileDialog_Push_Success_Items");
	public static final String FileDialog_Pull_Success_Items = getString("FileDialog_Pull_Success_Items");
	public static final String FileDialog_Overwrite_Message = getString("FileDialog_Overwrite_Message");
	public static final String FileDialog_Push_Select_Directory = getString("FileDialog_Push_Select_Directory");
	public static final String FileDialog_Push_Init_Message = getString("FileDialog_Push_Init_Message");
	public static final String FileDialog_Pull_Init_Message = getString("FileDialog_Pull_Init_Message");
	public static final String FileDialog_Pull_Invalid_Character = getString("FileDialog_Pull_Invalid_Character");
	public static final String FileDialog_Delete_All_Log_Tabs_Message = getString("FileDialog_Delete_All_Log_Tabs_Message");
	/**
	 * The field name copies ALL from the key, so field and key keep the same case.
	 */
	public static final String FileDialog_Delete_ALL_Log_Tabs_Impossible_Message = getString("FileDialog_Delete_ALL_Log_Tabs_Impossible_Message");
	public static final String FileDialog_Duplicate_Message = getString("FileDialog_Duplicate_Message");
	// FileDialog Add New File
	public static final String FileDialog_Add_New_File_Title = getString("FileDialog_Add_New_File_Title");
	public static final String FileDialog_Add_New_File_Sub_Title = getString("FileDialog_Add_New_File_Sub_Title");
	public static final String FileDialog_Add_New_File_Error_Message = getString("FileDialog_Add_New_File_Error_Message");
	/**
	 * The file name error text sits in the add-file block. Nothing in this class ties it to files
	 * only; it is one more independent key.
	 */
	public static final String FileDialog_File_Name_Error_Message = getString("FileDialog_File_Name_Error_Message");
	// FileDialog Add New Folder
	public static final String FileDialog_Add_New_Folder_Title = getString("FileDialog_Add_New_Folder_Title");
	public static final String FileDialog_Add_New_Folder_Sub_Title = getString("FileDialog_Add_New_Folder_Sub_Title");
	public static final String FileDialog_Add_New_Folder_Error_Message = getString("FileDialog_Add_New_Folder_Error_Message");
	// FileDialog Rename
	public static final String FileDialog_Rename_Title = getString("FileDialog_Rename_Title");
	public static final String FileDialog_Rename_Sub_Title = getString("FileDialog_Rename_Sub_Title");
	public static final String FileDialog_Rename_Error_Message = getString("FileDialog_Rename_Error_Message");
	// FileDialog Delete
	public static final String FileDialog_Delete_Message = getString("FileDialog_Delete_Message");
	/**
	 * Delete has no title key in either naming group. Only its message and error text exist.
	 */
	public static final String FileDialog_Delete_Error_Message = getString("FileDialog_Delete_Error_Message");

	// Open Shell
	public static final String FileDialog_Open_Shell_Error_Message = getString("FileDialog_Open_Shell_Error_Message");
	public static final String FileDialog_Open_Shell_MAC_SdbScript_Not_Install_Error_Message = getString("FileDialog_Open_Shell_MAC_SdbScript_Not_Install_Error_Message");

	// EXCEPTION MESSAGE of TIZEN SDB COMMAND
	public static final String FileDialog_Sdb_Command_Make_Dir_Error_Message = getString("FileDialog_Sdb_Command_Make_Dir_Error_Message");
	public static final String FileDialog_Sdb_Command_Delete_Dir_Error_Message = getString("FileDialog_Sdb_Command_Delete_Dir_Error_Message");
	/**
	 * Install shares the sdb command group with the make-dir and delete-dir texts but has its own
	 * key, so each failure can carry distinct wording.
	 */
	public static final String FileDialog_Sdb_Command_Install_Error_Message = getString("FileDialog_Sdb_Command_Install_Error_Message");
	// Permit Error Message
	public static final String FileDialog_Permit_To_Install_Error_Message = getString("FileDialog_Permit_To_Install_Error_Message");
	/**
	 * public final static means exactly the same as public static final. Java attaches no meaning
	 * to modifier order, so these fields behave like the rest.
	 */
	public final static String FileDialog_Permit_To_Install_Active_Profile_Error_Message = getString("FileDialog_Permit_To_Install_Active_Profile_Error_Message");
	public final static String FileDialog_Permit_To_Install_NO_DUID_ON_DEVICE_Error_Message = getString("FileDialog_Permit_To_Install_NO_DUID_ON_DEVICE_Error_Message");
	public final static String FileDialog_Permit_To_Install_NO_DUID_ON_CERT_Error_Message = getString("FileDialog_Permit_To_Install_NO_DUID_ON_CERT_Error_Message");
	public final static String FileDialog_Permit_To_Install_NO_DUID_MATCH_Error_Message = getString("FileDialog_Permit_To_Install_NO_DUID_MATCH_Error_Message");
	public final static String FileDialog_Permit_To_Install_PUSH_CERT_FAIL_Error_Message = getString("FileDialog_Permit_To_Install_PUSH_CERT_FAIL_Error_Message");
	public final static String FileDialog_Permit_To_Install_UNKNOWN_DEVICE_Error_Message = getString("FileDialog_Permit_To_Install_UNKNOWN_DEVICE_Error_Message");
	/**
	 * The group ends with the success message and has no field for the NOT_REQUIRED key. That text
	 * is reachable only through FILEDIALOG_PERMIT_TO_INSTALL_NOT_REQUIRED_ERROR_MESSAGE.
	 */
	public final static String FileDialog_Permit_To_Install_Success_Message = getString("FileDialog_Permit_To_Install_Success_Message");

	// Resource for Remote_Device_Manager_Dialog
	public static final String Remote_Device_Manager_Title = getString("Remote_Device_Manager_Title");
	public static final String Remote_Device_Manager_Label_Name = getString("Remote_Device_Manager_Label_Name");
	public static final String Remote_Device_Manager_Label_Ip = getString("Remote_Device_Manager_Label_Ip");
	public static final String Remote_Device_Manager_Label_Port = getString("Remote_Device_Manager_Label_Port");
	public static final String Remote_Device_Manager_Label_Connection = getString("Remote_Device_Manager_Label_Connection");
	/**
	 * The port comes back as a String, not a number. A caller that parses it as an integer will
	 * fail on the "!Remote_Device_Manager_Default_Port!" fallback when the key is missing from the
	 * bundle.
	 */
	public static final String Remote_Device_Manager_Default_Port = getString("Remote_Device_Manager_Default_Port");
	public static final String Remote_Device_Manager_Guide_Message = getString("Remote_Device_Manager_Guide_Message");
	public static final String Remote_Device_Manager_Empty_Message = getString("Remote_Device_Manager_Empty_Message");
	public static final String Remote_Device_Manager_Connect_Failure = getString("Remote_Device_Manager_Connect_Failure");
	public static final String Remote_Device_Manager_Add_Device_SameValue = getString("Remote_Device_Manager_Add_Device_SameValue");
	public static final String Remote_Device_Manager_InvalidIp = getString("Remote_Device_Manager_InvalidIp");
	public static final String Remote_Device_Manager_InvalidPort = getString("Remote_Device_Manager_InvalidPort");
	public static final String Remote_Device_Manager_EmptyName = getString("Remote_Device_Manager_EmptyName");
	public static final String Remote_Device_Manager_Edit_PromptText_Name = getString("Remote_Device_Manager_Edit_PromptText_Name");
	public static final String Remote_Device_Manager_Edit_PromptText_Ip = getString("Remote_Device_Manager_Edit_PromptText_Ip");
	public static final String Remote_Device_Manager_Scan_Device_Button_Tooltip = getString("Remote_Device_Manager_Scan_Device_Button_Tooltip");
	/**
	 * This field name keeps ADD in capitals to mirror its key, unlike the Edit and Remove fields
	 * around it.
	 */
	public static final String Remote_Device_Manager_ADD_Device_Button_Tooltip = getString("Remote_Device_Manager_ADD_Device_Button_Tooltip");
	public static final String Remote_Device_Manager_Edit_Device_Button_Tooltip = getString("Remote_Device_Manager_Edit_Device_Button_Tooltip");
	public static final String Remote_Device_Manager_Remove_Device_Button_Tooltip = getString("Remote_Device_Manager_Remove_Device_Button_Tooltip");

	// Resource for Properties_Dialog
	public static final String Properties_Dialog_Title = getString("Properties_Dialog_Title");
	/**
	 * These fields mirror the PROPERTIES_DIALOG constants one for one, each reading the same key a
	 * second time.
	 */
	public static final String Properties_Dialog_Label_Path = getString("Properties_Dialog_Label_Path");
	public static final String Properties_Dialog_Label_Type = getString("Properties_Dialog_Label_Type");
	public static final String Properties_Dialog_Label_Size = getString("Properties_Dialog_Label_Size");
	public static final String Properties_Dialog_Label_Last_Modified = getString("Properties_Dialog_Label_Last_Modified");
	public static final String Properties_Dialog_Label_Read = getString("Properties_Dialog_Label_Read");
	public static final String Properties_Dialog_Label_Write = getString("Properties_Dialog_Label_Write");
	public static final String Properties_Dialog_Label_Execute = getString("Properties_Dialog_Label_Execute");
	public static final String Properties_Dialog_Label_User = getString("Properties_Dialog_Label_User");
	public static final String Properties_Dialog_Label_Group = getString("Properties_Dialog_Label_Group");
	public static final String Properties_Dialog_Label_Other = getString("Properties_Dialog_Label_Other");

	// Resource for Log Tab View
	public static final String Log_Tab_Label_Time = getString("Log_Tab_Label_Time");
	public static final String Log_Tab_Label_Level = getString("Log_Tab_Label_Level");
	public static final String Log_Tab_Label_Pid = getString("Log_Tab_Label_Pid");
	public static final String Log_Tab_Label_Tid = getString("Log_Tab_Label_Tid");
	public static final String Log_Tab_Label_Tag = getString("Log_Tab_Label_Tag");
	public static final String Log_Tab_Label_Message = getString("Log_Tab_Label_Message");
	/**
	 * The message box text closes the column-label block. The toolbar and dialog texts after the
	 * divider comments resolve in the same single pass.
	 */
	public static final String Log_Tab_Toolbar_Message_Box_Message = getString("Log_Tab_Toolbar_Message_Box_Message");
	// ========TOOLBAR=====================================================================
	public static final String Log_Tab_Toolbar_Edit_Log_Tab_Tooltip = getString("Log_Tab_Toolbar_Edit_Log_Tab_Tooltip");
	public static final String Log_Tab_Toolbar_Clear_Logs_Tooltip = getString("Log_Tab_Toolbar_Clear_Logs_Tooltip");
	public static final String Log_Tab_Toolbar_Export_Logs_Tooltip = getString("Log_Tab_Toolbar_Export_Logs_Tooltip");
	public static final String Log_Tab_Toolbar_Scroll_Lock_Tooltip = getString("Log_Tab_Toolbar_Scroll_Lock_Tooltip");
	// ========Dialog======================================================================
	public static final String Log_Tab_Dialog_Title_Add_Log_Tab = getString("Log_Tab_Dialog_Title_Add_Log_Tab");
	public static final String Log_Tab_Dialog_Title_Edit_Log_Tab = getString("Log_Tab_Dialog_Title_Edit_Log_Tab");
	public static final String Log_Tab_Dialog_Title_Export_Logs = getString("Log_Tab_Dialog_Title_Export_Logs");
	public static final String Log_Tab_Dialog_Label_Tab_Name = getString("Log_Tab_Dialog_Label_Tab_Name");
	public static final String Log_Tab_Dialog_Label_Device = getString("Log_Tab_Dialog_Label_Device");
	/**
	 * This comes from the bundle like any label, so a locale-specific properties file can change
	 * it too. It is not a fixed constant in code.
	 */
	public static final String Log_Tab_Dialog_Extension_Txt = getString("Log_Tab_Dialog_Extension_Txt");
	/**
	 * With no entry in any bundle, this postfix becomes "!Log_Tab_Dialog_File_Name_Postfix!", the
	 * same fallback its upper-case constant gets.
	 */
	public static final String Log_Tab_Dialog_File_Name_Postfix = getString("Log_Tab_Dialog_File_Name_Postfix");

	// Settings Dialog
	public static final String Settings_Dialog_Title = getString("Settings_Dialog_Title");
	// General
	public static final String Settings_Dialog_Label_General = getString("Settings_Dialog_Label_General");
	public static final String Settings_Dialog_Label_Device_Manager_Path = getString("Settings_Dialog_Label_Device_Manager_Path");
	public static final String Settings_Dialog_Label_Data_Path = getString("Settings_Dialog_Label_Data_Path");
	public static final String Settings_Dialog_Label_Device = getString("Settings_Dialog_Label_Device");
	public static final String Settings_Dialog_Label_Timeout = getString("Settings_Dialog_Label_Timeout");
	/**
	 * Field name and key both spell Timout, matching SETTINGS_DIALOG_TIMOUT_GUIDE_MESSAGE.
	 */
	public static final String Settings_Dialog_Timout_Guide_Message = getString("Settings_Dialog_Timout_Guide_Message");
	public static final String Settings_Dialog_Invalid_Timout_Message = getString("Settings_Dialog_Invalid_Timout_Message");
	public static final String Settings_Dialog_Label_Terminal_Path = getString("Settings_Dialog_Label_Terminal_Path");
	// Logs
	public static final String Settings_Dialog_Label_Logs = getString("Settings_Dialog_Label_Logs");
	public static final String Settings_Dialog_Label_Buffer_Size = getString("Settings_Dialog_Label_Buffer_Size");
	/**
	 * This is the last settings text. The about, certificate and DUID texts that follow resolve
	 * after it in source order.
	 */
	public static final String Settings_Dialog_Invalid_Buffer_Size_Message = getString("Settings_Dialog_Invalid_Buffer_Size_Message");

	// About Dialog
	public static final String About_Dialog_Title = getString("About_Dialog_Title");

	// Certificate Manager
	public static final String Go_To_The_Certificate_Manager = getString("Go_To_The_Certificate_Manager");
	/**
	 * The Excutable spelling is shared by this field name and its key. The upper-case constant for
	 * the same key spells EXECUTABLE in its name but uses the identical literal.
	 */
	public static final String Certificate_Manager_Excutable_Start_Error = getString("Certificate_Manager_Excutable_Start_Error");
	/**
	 * Only the copy-button DUID text has a mixed-case field. The serial and DUID label texts are
	 * held solely in DUID_ALERT_SERIAL_LABEL and DUID_ALERT_DUID_LABEL.
	 */
	public static final String DUID_Alert_Copy_Button = getString("DUID_Alert_Copy_Button");

}
