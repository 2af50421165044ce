/*
 * Plain public-field holder for a user record, including a password field.
 */
package youdao.haira.smarthome.MODELS;

public class Users {
    public int GUS_ID;
    public String GUS_CODE;
    public String GUL;
    public String XM;
    public String PWD;
    public String Login_CODE;
}
