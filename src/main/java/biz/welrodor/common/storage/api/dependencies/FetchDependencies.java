/*
 * Joins Fetcher and Combiner so one object both fetches and merges values.
 */
package biz.welrodor.common.storage.api.dependencies;

public interface FetchDependencies extends Fetcher, Combiner {}
