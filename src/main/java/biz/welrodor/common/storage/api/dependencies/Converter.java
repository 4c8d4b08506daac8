/*
 * Declares a plain, non-suspending conversion from one value into another.
 */
package biz.welrodor.common.storage.api.dependencies;

public interface Converter {
    Object convert(Object secondary);
}
