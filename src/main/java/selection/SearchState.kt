/*
 * Pairs an optional search term with an optional, untyped result list.
 */
package selection

data class SearchState(val searchTerm: String?, val searchResult: List<*>?)
