/*
 * Points the notepad's element tree panel at its current editor; FileLoader queues it on the Swing
 * event thread.
 */
package rennotia;

class ElementTreeEditorSetter implements Runnable {

    private final Notepad.FileLoader loader;

    ElementTreeEditorSetter(Notepad.FileLoader loader) {
        this.loader = loader;
    }

    public void run() {
        this.loader.notepad.elementTreePanel.setEditor(this.loader.notepad.getEditor());
    }
}
