/*
 * One shared holder whose current field reads the settings service from ServiceManager once, when
 * the class is first initialised.
 */
package state;

import service.ServiceManager;
import service.ServiceType;

// The keyboard's loaded settings.
public class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();
    public Object current = ServiceManager.getService(ServiceType.SERVICE_SETTING);
}
