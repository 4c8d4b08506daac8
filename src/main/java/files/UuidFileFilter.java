/*
 * Accepts file names that start with a given UUID's text and end with a given suffix.
 */
package files;

import java.io.File;
import java.io.FilenameFilter;
import java.util.UUID;

public final class UuidFileFilter
        implements FilenameFilter
{
    public final UUID   uuid;
    public final String suffix;

    public UuidFileFilter(final UUID uuid,
                          final String suffix)
    {
        super();
        this.uuid = uuid;
        this.suffix = suffix;
    }

    @Override
    public final boolean accept(final File file,
                                final String name)
    {
        // UUID.toString yields lowercase hex and both checks are case-sensitive, so a name whose
        // prefix is in uppercase hex is rejected.
        return name.startsWith(this.uuid.toString()) && name.endsWith(this.suffix);
    }
}
