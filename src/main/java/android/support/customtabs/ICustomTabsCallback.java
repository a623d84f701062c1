package android.support.customtabs;

import android.os.IInterface;

/**
 * The callback binder a client hands to ICustomTabsService.newSession; the service calls back into
 * the client through it. Only its binder (IInterface.asBinder) is used here.
 */
public interface ICustomTabsCallback extends IInterface {
}
