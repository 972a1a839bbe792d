/*
 * Stand-in for the Acrobat viewer bean, which no registry serves: a panel showing the
 * pages of a PDF document, rendered by Apache PDFBox. A click shows the next page, a
 * right click the previous one.
 */
package com.adobe.acrobat;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class Viewer extends JPanel {
    private byte[] document;
    private BufferedImage page;
    private int pageIndex = 0, pageCount = 0;

    public Viewer() throws Exception {
        setBackground(Color.gray);
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                showPage(pageIndex + (SwingUtilities.isRightMouseButton(e) ? -1 : 1));
            }
        });
    }

    /** reads the whole document (the caller closes the stream) */
    public void setDocumentInputStream(InputStream in) throws IOException {
        document = in.readAllBytes();
    }

    /** shows the first page */
    public void activate() throws IOException {
        showPage(0);
    }

    private void showPage(int index) {
        if (document == null) return;
        try (PDDocument pdf = Loader.loadPDF(document)) {
            pageCount = pdf.getNumberOfPages();
            pageIndex = Math.max(0, Math.min(index, pageCount - 1));
            page = new PDFRenderer(pdf).renderImage(pageIndex);
        } catch (IOException e) {
            page = null;
        }
        repaint();
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (page != null) g.drawImage(page, 0, 0, this);
    }
}
