package views.persist.acrobat;

public interface CAcrobat extends javax.xml.bind.Element, AcrobatViewer {
}
