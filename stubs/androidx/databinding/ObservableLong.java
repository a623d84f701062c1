// Stand-in for androidx.databinding:databinding-runtime (not served): ObservableLong, a long value that notifies on change.
package androidx.databinding;

/** Holds one long. set() notifies callbacks with property id 0, and only when the value changes. */
public class ObservableLong extends BaseObservable {
    private long mValue;

    public ObservableLong(long value) {
        mValue = value;
    }

    public ObservableLong() { }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
