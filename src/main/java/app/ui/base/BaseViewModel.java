package app.ui.base;

import e.r.r0;

/**
 * Common parent for the app's view models; it adds no members.
 */
public abstract class BaseViewModel extends r0 {}
