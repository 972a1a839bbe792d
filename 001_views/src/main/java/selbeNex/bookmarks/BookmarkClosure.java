/*
 * Declares an empty package-private class with no members.
 */
package selbeNex.bookmarks;

class BookmarkClosure {
}
