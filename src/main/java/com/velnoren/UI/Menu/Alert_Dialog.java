package com.velnoren.UI.Menu;

/**
 * Declares no members. UI_alert_dialog is the class that shows an alert.
 */
public class Alert_Dialog {
}
