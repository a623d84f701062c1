package app.chart.task;

/**
 * HiltFragmentBase casts the object from generatedComponent() to this type before injecting.
 */
public interface FragmentComponent {
    void injectChartFragment(ChartFragment chartFragment);
}
