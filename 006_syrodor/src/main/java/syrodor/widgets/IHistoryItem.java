package syrodor.widgets;

/**
 * An action kept in the IHistoryBuffer that can be undone and redone.
 */
public interface IHistoryItem {

  void undo();

  void redo();
}
