/*
 * Groups conversion, transformation and identifier validation. convert and transform are
 * redeclared with their parent signatures unchanged.
 */
package biz.welrodor.common.storage.api.dependencies;

public interface StorageDependencies extends Converter, Transformer {
    @Override
    Object convert(Object secondary);

    @Override
    Object transform(Object params);

    Object validate(Object identifier);
}
