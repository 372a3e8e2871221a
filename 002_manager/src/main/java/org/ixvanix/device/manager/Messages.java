package org.ixvanix.device.manager;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Keeps Eclipse from flagging each key literal in this class as a non-externalized string. The
 * literals are lookup names, not text shown to the user.
 */
@SuppressWarnings("nls")
public class Messages {
	/**
	 * This is a fully qualified base name resolved by the class loader, so it maps to
	 * strings/uimessages.properties. Locale variants such as strings/uimessages_de.properties are
	 * tried first when they match the default locale.
	 */
	private static final String BUNDLE_NAME = "strings.uimessages"; //$NON-NLS-1$

	/**
	 * Loaded once, during class initialization, using the default locale at that moment. A later
	 * locale change does not reload it, so every constant below stays fixed to this first lookup.
	 * If no bundle with this base name is found, getBundle throws MissingResourceException out of
	 * the static initializer. The first use of Messages then fails with
	 * ExceptionInInitializerError, and every later use fails with NoClassDefFoundError. Static
	 * fields initialize in source order, so this field must stay above the constants that call
	 * getString. Moved below them, it would still be null at the first lookup, and the resulting
	 * NullPointerException is not caught by getString.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE =
			ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * The class holds only static members and is never instantiated.
	 */
	private Messages() {
	}

	/**
	 * Returns the display string for one key, or the "!key!" form when the key is absent. It runs
	 * during class initialization for every constant below, and can also be called directly for
	 * keys that have no constant.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key never throws; it comes back wrapped in exclamation marks. For example,
			// if "Device_Manager" is absent from the bundle, the UI shows "!Device_Manager!". A
			// null key is not covered: ResourceBundle.getString throws NullPointerException for
			// it, and that escapes this catch.
			return '!' + key + '!';
		}
	}

	// Resource for Device_Manager_View_Part
	public static final String Device_Manager = getString("Device_Manager");
	// Toolbar
	public static final String Toolbar_Emulator_Manager_Button_Tooltip = getString("Toolbar_Emulator_Manager_Button_Tooltip");
	public static final String Toolbar_Package_Manager_Button_Tooltip = getString("Toolbar_Package_Manager_Button_Tooltip");
	public static final String Toolbar_Remote_Device_Manager_Button_Tooltip = getString("Toolbar_Remote_Device_Manager_Button_Tooltip");
	public static final String Toolbar_Push_Button_Tooltip = getString("Toolbar_Push_Button_Tooltip");
	public static final String Toolbar_Pull_Button_Tooltip = getString("Toolbar_Pull_Button_Tooltip");
	// TABLE
	public static final String Device_Table_Empty_Message = getString("Device_Table_Empty_Message");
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
	/**
	 * Callers refer to the field name, while the bundle is searched with the string literal; the
	 * two are independent and need not match. Renaming the field never changes which text is
	 * loaded.
	 */
	public static final String Device_Table_Context_Menu_Labe_DUID = getString("Device_Table_Context_Menu_Label_DUID");
	// Context Menu of Device File View
	public static final String Device_File_Context_menu_Label_New = getString("Device_File_Context_menu_Label_New");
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
	public static final String FileDialog_Permit_Fail_Items = getString("FileDialog_Permit_Fail_Items");
	public static final String FileDialog_Push_Success_Items = getString("FileDialog_Push_Success_Items");
	public static final String FileDialog_Pull_Success_Items = getString("FileDialog_Pull_Success_Items");
	public static final String FileDialog_Overwrite_Message = getString("FileDialog_Overwrite_Message");
	public static final String FileDialog_Push_Select_Directory = getString("FileDialog_Push_Select_Directory");
	public static final String FileDialog_Push_Init_Message = getString("FileDialog_Push_Init_Message");
	public static final String FileDialog_Pull_Init_Message = getString("FileDialog_Pull_Init_Message");
	public static final String FileDialog_Pull_Invalid_Character = getString("FileDialog_Pull_Invalid_Character");
	public static final String FileDialog_Delete_All_Log_Tabs_Message = getString("FileDialog_Delete_All_Log_Tabs_Message");
	public static final String FileDialog_Delete_ALL_Log_Tabs_Impossible_Message = getString("FileDialog_Delete_ALL_Log_Tabs_Impossible_Message");
	public static final String FileDialog_Duplicate_Message = getString("FileDialog_Duplicate_Message");
	// FileDialog Add New File
	public static final String FileDialog_Add_New_File_Title = getString("FileDialog_Add_New_File_Title");
	public static final String FileDialog_Add_New_File_Sub_Title = getString("FileDialog_Add_New_File_Sub_Title");
	public static final String FileDialog_Add_New_File_Error_Message = getString("FileDialog_Add_New_File_Error_Message");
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
	public static final String FileDialog_Delete_Error_Message = getString("FileDialog_Delete_Error_Message");

	// Open Shell
	public static final String FileDialog_Open_Shell_Error_Message = getString("FileDialog_Open_Shell_Error_Message");
	public static final String FileDialog_Open_Shell_MAC_SdbScript_Not_Install_Error_Message = getString("FileDialog_Open_Shell_MAC_SdbScript_Not_Install_Error_Message");

	// EXCEPTION MESSAGE of TIZEN SDB COMMAND
	public static final String FileDialog_Sdb_Command_Make_Dir_Error_Message = getString("FileDialog_Sdb_Command_Make_Dir_Error_Message");
	public static final String FileDialog_Sdb_Command_Delete_Dir_Error_Message = getString("FileDialog_Sdb_Command_Delete_Dir_Error_Message");
	public static final String FileDialog_Sdb_Command_Install_Error_Message = getString("FileDialog_Sdb_Command_Install_Error_Message");
	// Permit Error Message
	public static final String FileDialog_Permit_To_Install_Error_Message = getString("FileDialog_Permit_To_Install_Error_Message");
	public final static String FileDialog_Permit_To_Install_Active_Profile_Error_Message = getString("FileDialog_Permit_To_Install_Active_Profile_Error_Message");
	public final static String FileDialog_Permit_To_Install_NO_DUID_ON_DEVICE_Error_Message = getString("FileDialog_Permit_To_Install_NO_DUID_ON_DEVICE_Error_Message");
	public final static String FileDialog_Permit_To_Install_NO_DUID_ON_CERT_Error_Message = getString("FileDialog_Permit_To_Install_NO_DUID_ON_CERT_Error_Message");
	public final static String FileDialog_Permit_To_Install_NO_DUID_MATCH_Error_Message = getString("FileDialog_Permit_To_Install_NO_DUID_MATCH_Error_Message");
	public final static String FileDialog_Permit_To_Install_PUSH_CERT_FAIL_Error_Message = getString("FileDialog_Permit_To_Install_PUSH_CERT_FAIL_Error_Message");
	public final static String FileDialog_Permit_To_Install_UNKNOWN_DEVICE_Error_Message = getString("FileDialog_Permit_To_Install_UNKNOWN_DEVICE_Error_Message");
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
	public static final String Remote_Device_Manager_ADD_Device_Button_Tooltip = getString("Remote_Device_Manager_ADD_Device_Button_Tooltip");
	public static final String Remote_Device_Manager_Edit_Device_Button_Tooltip = getString("Remote_Device_Manager_Edit_Device_Button_Tooltip");
	public static final String Remote_Device_Manager_Remove_Device_Button_Tooltip = getString("Remote_Device_Manager_Remove_Device_Button_Tooltip");

	// Resource for Properties_Dialog
	public static final String Properties_Dialog_Title = getString("Properties_Dialog_Title");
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
	public static final String Log_Tab_Dialog_File_Name_Postfix = getString("Log_Tab_Dialog_File_Name_Postfix");

	// Settings Dialog
	public static final String Settings_Dialog_Title = getString("Settings_Dialog_Title");
	// General
	public static final String Settings_Dialog_Label_General = getString("Settings_Dialog_Label_General");
	public static final String Settings_Dialog_Label_Device_Manager_Path = getString("Settings_Dialog_Label_Device_Manager_Path");
	public static final String Settings_Dialog_Label_Data_Path = getString("Settings_Dialog_Label_Data_Path");
	public static final String Settings_Dialog_Label_Device = getString("Settings_Dialog_Label_Device");
	public static final String Settings_Dialog_Label_Timeout = getString("Settings_Dialog_Label_Timeout");
	public static final String Settings_Dialog_Timout_Guide_Message = getString("Settings_Dialog_Timout_Guide_Message");
	public static final String Settings_Dialog_Invalid_Timout_Message = getString("Settings_Dialog_Invalid_Timout_Message");
	public static final String Settings_Dialog_Label_Terminal_Path = getString("Settings_Dialog_Label_Terminal_Path");
	// Logs
	public static final String Settings_Dialog_Label_Logs = getString("Settings_Dialog_Label_Logs");
	public static final String Settings_Dialog_Label_Buffer_Size = getString("Settings_Dialog_Label_Buffer_Size");
	public static final String Settings_Dialog_Invalid_Buffer_Size_Message = getString("Settings_Dialog_Invalid_Buffer_Size_Message");

	// About Dialog
	public static final String About_Dialog_Title = getString("About_Dialog_Title");

	// Certificate Manager
	public static final String Go_To_The_Certificate_Manager = getString("Go_To_The_Certificate_Manager");
	public static final String Certificate_Manager_Excutable_Start_Error = getString("Certificate_Manager_Excutable_Start_Error");
	public static final String DUID_Alert_Copy_Button = getString("DUID_Alert_Copy_Button");

}
