/*
 * Empty holder class whose private constructor blocks creating instances.
 */
package biz.welrodor.common.storage;

public final class StorageResources {
    private StorageResources() {}
}
