/*
 * Filters file names by an integer mode fixed at construction: some modes accept JSON names, one
 * accepts every name, and the rest accept names ending in .throwable.
 */
package files;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFileFilter
        implements FilenameFilter
{
    public final int mode;

    public ExtensionFileFilter(final int i)
    {
        super();
        this.mode = i;
    }

    @Override
    public final boolean accept(final File file, final String name)
    {
        // Modes 0 and 2 share the JSON check. Matching is case-sensitive, so mode 0 rejects
        // "A.JSON".
        switch (mode)
        {
        case 0:
        case 2:
            return name.endsWith(".json");
        case 1:
            return true;
        default:
            return name.endsWith(".throwable");
        }
    }
}
