package tracking

/**
 * Analytics of the screens that log through event layers.
 */
interface Analytics2
