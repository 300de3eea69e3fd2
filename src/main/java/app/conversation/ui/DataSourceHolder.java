/*
 * Immutable holder that keeps one DataSource reference in the final field wrapped.
 */
package app.conversation.ui;

import data.DataSource;

public final class DataSourceHolder {
    public final DataSource wrapped;

    public DataSourceHolder(DataSource dataSource) {
        this.wrapped = dataSource;
    }
}
