/*
 * Round-trips a CAcrobat through JAXB. The object is built with a nested PDFFile from
 * ObjectFactory, marshalled to bytes, unmarshalled, and checked field by field.
 */
package views.persist.acrobat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class AcrobatViewerXmlTest {

    @Test
    void acrobatViewerXmlRoundTrips() throws Exception {
        // A context built from a package name needs that package to provide an ObjectFactory or a
        // jaxb.index.
        JAXBContext jc = JAXBContext.newInstance("views.persist.acrobat");
        CAcrobat written = ObjectFactory.createCAcrobat();
        PDFFile pdf = ObjectFactory.createPDFFile();
        pdf.setFilename("lesson.pdf");
        pdf.setAbsolute(false);
        pdf.setDescription("the lesson");
        pdf.setKeywords("pdf");
        written.setFilename(pdf);
        written.setDescription("a PDF view");
        written.setKeywords("view");

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        jc.createMarshaller().marshal(written, out);
        // Reads back from the exact bytes written, so no file or encoding step is involved.
        CAcrobat read = (CAcrobat) jc.createUnmarshaller().unmarshal(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("lesson.pdf", read.getFilename().getFilename());
        assertFalse(read.getFilename().isAbsolute());
        assertEquals("the lesson", read.getFilename().getDescription());
        assertEquals("a PDF view", read.getDescription());
    }
}
