/*
 * Holds the toolbar's translatable strings. The static initializer asks Eclipse NLS to load the
 * named properties bundle and to set each public static String field to the value stored under the
 * key of the same name.
 */
package org.ixvanix.device.manager.connection.toolbar;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle; its keys must match the field names below exactly.
     */
    private static final String BUNDLE_NAME = "org.ixvanix.common.connection.toolbar.messages";

    public static String        NoActiveTarget;
    public static String        CreateNewEmulator;
    public static String        CreateRemoteDevice;
    public static String        JobVMListener;
    public static String        DialogNoTarget;
    public static String        DialogNoTargetComment;
    public static String        DialogTitle;
    public static String        DialogSelectTarget;
    public static String        DialogSelectTargetComment;
    public static String        ExceptionNoTarget;
    public static String        ExceptionNoSelectedTarget;
    public static String        ExceptionCancleOperation;
    public static String        ExceptionTimeoutOperation;
    public static String        ExceptionCannotRunEmulator;
    public static String        ComboTargetNameOffline;
    public static String        ComboTargetNameDevice;
    public static String        ComboTargetNameEmulator;
    public static String        ComboTargetNameRemote;

    static {
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
