package app.setting.ads;

/**
 * The object returned by generatedComponent() must implement this, or the cast in HiltFragment fails.
 */
public interface FragmentInjector {

    void injectSettingFragment(SettingFragment fragment);

}
