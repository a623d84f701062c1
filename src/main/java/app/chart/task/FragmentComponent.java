package app.chart.task;

/**
 * HiltFragmentBase casts the object from e() to this type before injecting.
 */
public interface FragmentComponent {
    void injectChartFragment(ChartFragment chartFragment);
}
