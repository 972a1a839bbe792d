package views.veditor;

import java.util.EventObject;

import views.ViewEditor;

/**
 * An edit action of a view editor: a command string and the editor.
 */
public class ViewEditorAction extends EventObject {
  private String command;

  public ViewEditorAction(String command, ViewEditor source) {
    super(source);
    this.command = command;
  }

  public String getCommand() {
    return command;
  }

  public ViewEditor getSource() {
    return (ViewEditor) super.getSource();
  }
}
