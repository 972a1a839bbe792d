package views.persist.acrobat;

public interface PDFFile {
    String getDescription();

    void setDescription(String description);

    String getKeywords();

    void setKeywords(String value);

    String getFilename();

    void setFilename(String value);

    boolean isAbsolute();

    void setAbsolute(boolean absolute);
}
