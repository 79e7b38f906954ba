/*
 * Keys for ServiceManager.getService; SERVICE_SETTING maps to the shared SettingService.
 */
package service;

public enum ServiceType {
    SERVICE_SETTING
}
