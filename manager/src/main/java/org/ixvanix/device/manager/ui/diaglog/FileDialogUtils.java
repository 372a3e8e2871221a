package org.ixvanix.device.manager.ui.diaglog;

import org.ixvanix.device.manager.Messages;

/**
 * Static helpers that build a message from the localized Messages texts and show it through
 * MessageBox. Each returns whatever MessageBox returns for the pressed button.
 */
public class FileDialogUtils {

    public static final int YES_ID = 0;
    public static final int YES_TO_ALL_ID = 1;
    public static final int NO_ID = 2;
    public static final int CANCEL_ID = 3;

    /**
     * push file error
     *
     * @param errorMsg
     * @return ButtonType
     */
    public static ButtonType pushFileErrorMessage(String errorMsg) {
        // The fixed localized heading comes first, then the caller's detail on the next line.
        String message = Messages.FileDialog_Push_Fail_Items + "\n" + errorMsg;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * pull file error
     *
     * @param errorMsg
     * @return ButtonType
     */
    public static ButtonType pullFileErrorMessage(String errorMsg) {
        String message = Messages.FileDialog_Pull_Fail_Items + "\n" + errorMsg;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * push file permission false
     *
     * @param errorMsg
     * @return ButtonType
     */
    public static ButtonType permitErrorMessage(String errorMsg) {
        String message = Messages.FileDialog_Permit_Fail_Items + "\n" + errorMsg;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * push or pull item permission true
     *
     * @param popupMessage
     * @return ButtonType
     */
    public static ButtonType successPopupMessage(String popupMessage){
        return MessageBox.error( Messages.FileDialog_Message_Title, popupMessage);
    }

    /**
     * This function is presented whenever selecting the directory.
     *
     * @param selectName
     * @return ButtonType
     */
    public static ButtonType confirmPushDirectory(String selectName){
        // selectName fills the format specifier in the localized template. If the template has no
        // specifier, String.format ignores the name and it is not shown.
        String message = String.format(Messages.FileDialog_Push_Select_Directory, selectName);
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.OK);
    }

    /**
     * It is presented when checking the overwrite push or pull.
     *
     * @param filename
     * @return ButtonType
     */
    public static ButtonType checkOverwrite(String filename) {
        String message = String.format(Messages.FileDialog_Overwrite_Message, filename);
        // Offers three choices, so callers must handle YESTOALL as well as YES and NO.
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.YES,
                ButtonType.YESTOALL, ButtonType.NO);
    }

    /**
     * It is presented when allow the file overwrite push or pull.
     *
     * @param filename
     * @return ButtonType
     */
    public static ButtonType allowFileOverwrite(String filename) {
        // Same text as checkOverwrite, but OK is the only choice, with no per-file answer.
        String message = String.format(Messages.FileDialog_Overwrite_Message, filename);
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.OK);
    }

    /**
     * It is presented when connecting to Remote Device Manager.
     *
     * @param errorMsg
     * @return ButtonType
     */
    public static ButtonType remoteDeviceConnectErrorMessage(String errorMsg) {
        // Unlike the push and pull messages, the caller's error comes first here, then a blank
        // line, then the fixed failure note.
        String message = errorMsg + "\n\n" + Messages.Remote_Device_Manager_Connect_Failure;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * It is displayed when add device if same value exists.
     *
     * @param ipPort
     * @return ButtonType
     */
    public static ButtonType remoteAddDeviceErrorMessage(String ipPort) {
        String message = ipPort + "\n" + Messages.Remote_Device_Manager_Add_Device_SameValue;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     *  It is displayed when add device if invalid port range.
     * @param port
     * @return
     */
    public static ButtonType remoteAddDeviceInvalidPortErrorMessage(String port) {
        // The input is wrapped in quotes, so an empty or blank port still shows as "" in the
        // message.
        String message = "\"" + port + "\" " + Messages.Remote_Device_Manager_InvalidPort;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     *  It is displayed when add device if invalid ip range.
     * @param ip
     * @return
     */
    public static ButtonType remoteAddDeviceInvalidIpErrorMessage(String ip) {
        // The input is quoted for the same reason as the port message.
        String message = "\"" + ip + "\" " + Messages.Remote_Device_Manager_InvalidIp;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     *  It is displayed when add device if empty device name input value
     * @return
     */
    public static ButtonType remoteAddDeviceEmptyNameErrorMessage() {
        String message = Messages.Remote_Device_Manager_EmptyName;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * It is presented when trying delete all logs.
     * @param deviceSerialName
     * @return ButtonType
     */
    public static ButtonType allowDeleteAllLogTabs(String deviceSerialName) {
        // deviceSerialName fills the format specifier in the localized template.
        String message = String.format(Messages.FileDialog_Delete_All_Log_Tabs_Message, deviceSerialName);
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.OK);
    }

    /**
     * It is presented when trying delete all logs, but recording.
     * @param deviceSerialName
     * @return ButtonType
     */
    public static ButtonType impossibleDeleteAllLogTabs(String deviceSerialName) {
        String message = String.format(Messages.FileDialog_Delete_ALL_Log_Tabs_Impossible_Message, deviceSerialName);
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.OK);
    }

    /** Shows the file explorer input box. **/
    public static CheckReturn inputMessageBox(String title, String guideMessage, String initInputMessage) {
        // Returns the input box result exactly as MessageBox produced it.
        return MessageBox.fileExplorerInputBox(title, guideMessage, initInputMessage);
    }

    /**
     * It is presented when push to duplicate text
     *
     * @param filename
     * @return ButtonType
     */
    public static ButtonType notifyDuplication(String filename) {
        String message = String.format(Messages.FileDialog_Duplicate_Message, filename);
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.OK);
    }

    /**
     * It is presented when receiving a file explorer error
     *
     * @param errorMsg
     * @param detailErrorMsg
     * @return
     */
    public static ButtonType fileExplorerErrorMessage(String errorMsg, String detailErrorMsg) {
        // The "Reason:" label is a fixed English literal, not a Messages text.
        String message = errorMsg + "\n\nReason:\n" + detailErrorMsg;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * It is presented when deleting directory and file.
     * @param deleteName
     * @return
     */
    public static ButtonType allowDeleteToFileAndFolder(String deleteName) {
        String message = String.format(Messages.FileDialog_Delete_Message, deleteName);
        return MessageBox.confirm(Messages.FileDialog_Message_Title, message, ButtonType.OK);
    }


    /**
     * It is presented when receiving a error message of shell tab.
     * @param errorMsg
     * @return
     */
    public static ButtonType openShellErrorMessage(String errorMsg) {
        String message = Messages.FileDialog_Open_Shell_Error_Message + "\n" + errorMsg;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    /**
     * It is presented when receiving a error message has occurred to install cert file.
     * @param errorMsg
     * @return
     */
    public static ButtonType permitToInstallErrorMessageToPopup(String errorMsg) {
        // The error and info popups call the same method and differ only in the title.
        return MessageBox.popupToCertificate(Messages.FileDialog_Error_Title, errorMsg);

    }

    public static ButtonType permitToInstallInfoMessageToPopup(String errorMsg) {
        return MessageBox.popupToCertificate(Messages.FileDialog_Message_Title, errorMsg);

    }

    public static ButtonType permitToInstallErrorMessage(String errorMsg) {
        String message = Messages.FileDialog_Permit_To_Install_Error_Message + "\n" + errorMsg;
        return MessageBox.error(Messages.FileDialog_Error_Title, message);
    }

    public static ButtonType permitToInstallInfoMessage(String errorMsg) {
        return MessageBox.error(Messages.FileDialog_Message_Title, errorMsg);
    }

    public static ButtonType permitToInstallSuccessMessage(String msg) {
        return MessageBox.error(Messages.FileDialog_Message_Title, msg);
    }
}
