/*
 * Empty common ViewModel base with no members of its own.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {}
