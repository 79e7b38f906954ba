/*
 * Two save states; DiyThemeViewModel starts at PURCHASE and enables apply only at APPLY.
 */
package diy;

public enum SaveStatus {
    PURCHASE, APPLY
}
