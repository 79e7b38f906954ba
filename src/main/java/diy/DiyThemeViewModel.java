/*
 * Seeds the DIY editor's state from the Intent: the CustomTheme extra, or a fresh default one,
 * supplies one LiveData per theme property. Save status starts at PURCHASE, and applyEnabled
 * follows it, true only for APPLY. Close requests go out through closeEvent. The property LiveData
 * are filled once from the initial theme and are not written back to customTheme here.
 */
package diy;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import themes.UserInfo;

public class DiyThemeViewModel extends ViewModel {
    public final CustomTheme customTheme;
    public UserInfo savedTheme;
    public final MutableLiveData<Boolean> applied = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> saveError = new MutableLiveData<>();
    public final MutableLiveData<SaveStatus> mutableSaveStatus = new MutableLiveData<>(SaveStatus.PURCHASE);
    public final LiveData<SaveStatus> saveStatus = mutableSaveStatus;
    /**
     * Transformations.map recomputes on each status change while it is observed: PURCHASE gives
     * false and APPLY gives true.
     */
    public final LiveData<Boolean> applyEnabled = Transformations.map(mutableSaveStatus, s -> s == SaveStatus.APPLY);
    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    public final LiveData<Integer> background, functionStyle, keyTextColor, functionTextColor, keyboardOpacity, functionOpacity;
    /**
     * Typed as Object though seeded with ints, so observers must cast the value.
     */
    public final LiveData<Object> keyBackground, keyPress;
    public final LiveData<ButtonEffect> buttonEffect;

    public DiyThemeViewModel(Intent intent) {
        // A missing extra gives null, which falls back to defaults; an extra of another type
        // throws ClassCastException.
        CustomTheme t = (CustomTheme) intent.getSerializableExtra("custom_theme");
        customTheme = t != null ? t : new CustomTheme();
        background = new MutableLiveData<>(customTheme.background);
        functionStyle = new MutableLiveData<>(customTheme.functionColor);
        keyBackground = new MutableLiveData<>(customTheme.keyBackground);
        keyPress = new MutableLiveData<>(customTheme.keyPress);
        keyTextColor = new MutableLiveData<>(customTheme.keyTextColor);
        functionTextColor = new MutableLiveData<>(customTheme.functionTextColor);
        keyboardOpacity = new MutableLiveData<>(customTheme.keyboardOpacity);
        functionOpacity = new MutableLiveData<>(customTheme.functionOpacity);
        // Starts as null for a new theme, because CustomTheme leaves buttonEffect unset.
        buttonEffect = new MutableLiveData<>(customTheme.buttonEffect);
    }

    public void onClose() {
        // LiveData keeps the last value, so closeEvent stays true and an observer attached later
        // receives it again.
        closeEvent.setValue(true);
    }
}
