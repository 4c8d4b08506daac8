/*
 * Declares a non-suspending mapping from a parameters object to a result.
 */
package biz.welrodor.common.storage.api.dependencies;

public interface Transformer {
    Object transform(Object params);
}
