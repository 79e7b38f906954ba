/*
 * Returns one shared SettingService for SERVICE_SETTING; it is created when the class loads, and
 * callers cast the Object result.
 */
package service;

import settings.SettingService;

// Keyboard service registry.
public class ServiceManager {
    private static final SettingService SETTING = new SettingService();

    public static Object getService(ServiceType type) {
        // A null type gives null.
        return type == ServiceType.SERVICE_SETTING ? SETTING : null;
    }
}
