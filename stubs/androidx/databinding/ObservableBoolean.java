// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableBoolean, a boolean value that notifies on change.
package androidx.databinding;

/** Holds one boolean. set() notifies callbacks with property id 0, and only when the value changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() { }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
