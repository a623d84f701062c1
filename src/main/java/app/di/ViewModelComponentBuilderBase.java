package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Extended by ViewModelComponentImpl, whose a() returns view-model providers keyed by class name.
 */
public abstract class ViewModelComponentBuilderBase implements g.a.a.c.b.d_2.b, GeneratedComponent {

}
