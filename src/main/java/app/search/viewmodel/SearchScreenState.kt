/*
 * Three states SearchViewModel derives for the search screen: loading, empty or showing results.
 */
package app.search.viewmodel

enum class SearchScreenState {
  LOADING,
  EMPTY,
  VALUES
}
