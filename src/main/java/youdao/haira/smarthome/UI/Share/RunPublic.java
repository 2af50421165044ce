/*
 * Declares an empty public class with no fields or methods.
 */
package youdao.haira.smarthome.UI.Share;

public class RunPublic {
}
