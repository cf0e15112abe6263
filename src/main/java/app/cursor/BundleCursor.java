/*
 * Describes a closable, iterable result set that also reports a row count and a Bundle of extras.
 */
package app.cursor;

import android.os.Bundle;

import java.io.Closeable;
import java.util.Iterator;

public interface BundleCursor extends Iterable, Closeable {
    Bundle getExtras();

    /**
     * Redeclared without IOException, so callers need not handle a checked exception.
     */
    @Override
    void close();

    int getCount();

    @Override
    Iterator iterator();

}
