package rennotia;

class NotepadClosure4 implements Runnable {

    private final Notepad.FileLoader loader;

    NotepadClosure4(Notepad.FileLoader loader) {
        this.loader = loader;
    }

    public void run() {
        this.loader.notepad.elementTreePanel.setEditor(this.loader.notepad.getEditor());
    }
}
