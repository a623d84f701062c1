// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableInt, a int value that notifies on change.
package androidx.databinding;

/** Holds one int. set() notifies callbacks with property id 0, and only when the value changes. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() { }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
