/*
 * Holds one shared java.util.logging logger, reached statically through LOGGER.
 */
package io;

import java.util.logging.Logger;

public abstract class Logging {

    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
