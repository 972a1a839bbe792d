/*
 * Keeps a bounded list of IHistoryItem records, newest at index 0, and shares undo and redo
 * actions that step through it. The undo action undoes the item at current and moves current up.
 * The redo action moves current down and redoes that item. Adding an item first drops every undone
 * item. Both actions turn themselves on and off to match the list.
 */
package syrodor.widgets;

import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 *  IHistoryBuffer
 *
 *  <p>
 *
 *  A quick hack buffer, a history buffer, for use in undo/redo.
 *
 *  <p>
 *
 *  The record object just needs to implement the history item interface.
 */
public class IHistoryBuffer
{
  /**
   * Each action holds this buffer and reads and changes its buffer and current fields directly.
   */
  public IAction UNDO_ACTION = new UndoAction( this );
  public IAction REDO_ACTION = new RedoAction( this );

  /**
   *  How many items to keep in the history buffer.
   */
  protected int size;

  /**
   *  Hold history items, newest first.
   */
  protected Vector buffer = new Vector();

  /**
   *  Index of the next item to undo. Items before it have been undone
   *  and can be redone.
   */
  protected int current = 0;

  /**
   * Example: with [C, B, A] and current 1, C has been undone. Adding D drops C, so current becomes
   * 0, and the list becomes [D, B, A]. From then on only undo is possible.
   */
  public void addItem( IHistoryItem item )
  {
    // note if add new item while mid-undo, and would thereby have to clip
    // the redo buffer pointed at by current
    while( current!=0 ) {
      buffer.removeElementAt( 0 );
      current--;
    }

    buffer.insertElementAt( item, 0 );

    // Only one item is added per call, so at most one item is over the limit. That is the oldest,
    // at index size. With size 10, the 11th item is dropped.
    if( buffer.size()>size )
      buffer.removeElementAt( size );

    if( !UNDO_ACTION.isEnabled() )
      UNDO_ACTION.setEnabled( true );

    if( REDO_ACTION.isEnabled() )
      REDO_ACTION.setEnabled( false );
  }

  public void clear()
  {
    buffer.removeAllElements();
    current = 0;
    REDO_ACTION.setEnabled( false );
    UNDO_ACTION.setEnabled( false );
  }

  protected static class UndoAction extends IAction
  {
    private final IHistoryBuffer history;

    /**
     * The action is enabled only while current is less than the list size, so elementAt has an
     * item to return.
     */
    public void actionPerformed( ActionEvent e )
    {
      ((IHistoryItem) history.buffer.elementAt( history.current++ )).undo();

      // Once every item is undone, for example current reaches 3 in a list of 3, undo is disabled.
      if( history.current==history.buffer.size() )
        history.UNDO_ACTION.setEnabled( false );

      if( !history.REDO_ACTION.isEnabled() )
        history.REDO_ACTION.setEnabled( true );
    }

    protected UndoAction( IHistoryBuffer historyBuffer )
    {
      super( "Undo" );

      history = historyBuffer;

      setEnabled( false );
      setShortDescription( "Undo" );
      setLongDescription( "Undo your last action." );
    }
  }

  protected static class RedoAction extends IAction
  {
    private final IHistoryBuffer history;

    /**
     * Moves current down before reading, so this redoes the most recently undone item. Redo is
     * enabled only while current is above 0.
     */
    public void actionPerformed( ActionEvent e )
    {
      ((IHistoryItem) history.buffer.elementAt( --history.current )).redo();

      if( history.current==0 )
        history.REDO_ACTION.setEnabled( false );

      if( !history.UNDO_ACTION.isEnabled() )
        history.UNDO_ACTION.setEnabled( true );
    }

    protected RedoAction( IHistoryBuffer historyBuffer )
    {
      super( "Redo" );

      history = historyBuffer;

      setEnabled( false );
      setShortDescription( "Redo" );
      setLongDescription( "Redo your last action." );
    }
  }

  public IHistoryBuffer( int _size )
  {
    super();

    size = _size;
  }

  /**
   * Keeps the last ten actions by default.
   */
  public IHistoryBuffer()
  {
    this( 10 );
  }
}
