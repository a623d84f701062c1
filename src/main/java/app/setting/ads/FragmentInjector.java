package app.setting.ads;

/**
 * The object returned by e() must implement this, or the cast in HiltFragment fails.
 */
public interface FragmentInjector {

    void injectFragment(SettingFragment fragment);

}
