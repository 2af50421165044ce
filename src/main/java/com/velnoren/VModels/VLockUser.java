/*
 * Holder of three public String fields, null until assigned; no behavior.
 */
package com.velnoren.VModels;

public class VLockUser {
    public String SBO_CODE;
    public String SBO_NAME;
    public String TYPE_CODE;
}
