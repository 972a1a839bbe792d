package views.persist.acrobat;

public interface AcrobatViewer {
    String getDescription();

    void setDescription(String value);

    String getKeywords();

    void setKeywords(String value);

    PDFFile getFilename();

    void setFilename(PDFFile value);
}
