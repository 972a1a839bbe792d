package syrodor.widgets.browser;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.ImageView;

/**
 * Draws an IMG element of an IBrowser page; a relative src is read from the
 * page's folder (the document property "IDocumentBase").
 */
public class IImageView extends ImageView {

  public IImageView(Element element) {
    super(element);
  }

  public URL getImageURL() {
    String src = (String) getElement().getAttributes().getAttribute(HTML.Attribute.SRC);
    if (src == null) {
      return null;
    }
    Object base = getDocument().getProperty("IDocumentBase");
    String path = src.indexOf("://") > 0 || base == null ? src : base + src;
    try {
      return path.indexOf("://") > 0 ? new URL(path) : new File(path).toURI().toURL();
    } catch (MalformedURLException e) {
      return null;
    }
  }
}
