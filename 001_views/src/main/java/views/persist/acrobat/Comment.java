package views.persist.acrobat;

public interface Comment extends javax.xml.bind.Element {
    String getValue();

    void setValue(String value);
}
