package app.ui.home;

/**
 * PlainFragmentBase casts the object from generatedComponent() to this type.
 */
public interface FragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
