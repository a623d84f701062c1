// Stand-in for androidx.databinding:databinding-runtime (not served): DataBinderMapper, the base of the layout-to-binding mappers.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Creates the binding for a layout id; returns null for layouts it does not know. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Layout id for a root tag such as "layout/name_0"; 0 when this mapper cannot tell. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Name of a BR id; null when this mapper cannot tell. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
