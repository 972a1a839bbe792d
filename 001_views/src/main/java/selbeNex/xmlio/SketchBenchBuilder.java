/*
 * Reads an XML layout file into an NSDLBrowser and turns it into graphs on a SketchBench. load
 * opens and unmarshals the file, then hands the result to loadBrowser. loadBrowser makes the outer
 * browser the bench's main window and adds one titled graph for each nested browser. Every graph
 * is positioned relative to the bench offset. loadLayoutList separately lists available layouts,
 * either from a directory of XML files or from a properties file.
 */
package selbeNex.xmlio;

import selbeNex.SketchBench;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.Log;

import brilavex.Browser;
import brilavex.NSDLBrowser;

import zenvonix.XMGraph;

/**
 * This builds the graph engine based on some xml configuration file
 */
public  class SketchBenchBuilder {
  /**
   * Target bench; loadBrowser reads its offsets and writes the main window and graphs into it.
   */
  private SketchBench bench = null;

  /**
   * Builds the graphs on top of the given bench
   * @param bench The bench to draw the graphs to
   */
  public SketchBenchBuilder(SketchBench bench)
    {
      this.bench = bench;
    }
  /**
   * Loads the built up browsers into a graph
   */
  public void loadBrowser(NSDLBrowser browser)
    {
    browser.getLayout();
    browser.getResizeable();
    int x = browser.getX();
    int y = browser.getY();
    int width = browser.getWidth();
    int height = browser.getHeight();

    XMGraph graph = new XMGraph(x,y);
    // Bounds are shifted by the bench offset: offset 10,20 with a browser at 5,5 sized 300x200
    // gives bounds at 15,25 sized 300x200.
    graph.setBounds(bench.getOffSetX()+x,bench.getOffSetY()+y,width,height);
    // The data range runs x from 0 to width and y from -height to 0, so a 300x200 window covers x
    // 0..300 and y -200..0.
    graph.setxmin(0.0);
    graph.setxmax((double)width);
    graph.setymin((double)height*(-1));
    graph.setymax(0.0);
    graph.rescale();

    bench.setMainWindow(graph);
    bench.setMainWindowWidth(width);
    bench.setMainWindowHeight(height);

    List browserList = browser.getBrowser();
    // A browser with no nested list yields only the main window.
    if (browserList!=null){
    ListIterator li = browserList.listIterator();
    while (li.hasNext())
      {
      Browser b = (Browser)li.next();
      x = b.getX();
      y = b.getY();
      width = b.getWidth();
      height = b.getHeight();
      String title = b.getName();
      b.getLayout();
      b.getView();

      // Nested graphs get bounds and a title but, unlike the main window, no explicit scale range.
      graph = new XMGraph(x,y);
      graph.setBounds(bench.getOffSetX()+x,bench.getOffSetY()+y,width,height);
      graph.setTitle(title);

      bench.addGraph(graph);
      }
    }
    }
  public void load(File file)
    {
    if (file!=null && file.exists())
      {
      NSDLBrowser browser = null;
      try {
        FileInputStream fin = new FileInputStream(file);

        if (!file.exists())
          {
          throw new IOException("file : " + " " + file);
          }
        InputStream in = null;
        try {
          in = fin;

          // Any failure from here on lands in the catch below and is only printed, so loadBrowser
          // is skipped and the bench stays unchanged.
          browser = NSDLBrowser.unmarshal(in);
          Log.out(" unmarshalling is complete ");
          Log.out(" validating ");
          }
        finally {
        if ( in != null ){
          in.close();
          }
        }
        loadBrowser(browser);

        }
      catch (Exception e)
        {
        e.printStackTrace();
        }
      }
    }


  public static  Properties loadLayoutList() throws Exception
    {
    File propFile = null;
    if (propFile==null || !propFile.exists())
      {
      // The layouts source is the "layouts" entry under the directory named by the "maps"
      // property.
      propFile = new File(ApplicationContext.getProperty("maps") + "/layouts");
      }
    if (propFile==null || !propFile.exists())
      throw new Exception ("COULD NOT LOAD THE LAYOUTS.LIST FILE:" + ApplicationContext.getProperty("maps") + "/layouts/list.prop");
    Properties props = new Properties();
    // A directory yields one entry per file accepted by the "xml" filter, keyed "layout: 0",
    // "layout: 1" and so on in listing order; an empty directory gives empty properties.
    if (propFile.isDirectory())
    {
    String[] list = propFile.list(new FileNameExtensionFilter("xml"));
    if (list!=null && list.length>0)
      {
      for (int i=0;i<list.length;i++)
        {
        props.put("layout: " + i,list[i]);
        }
      }
      return props;
    }
    // A plain file at that path is read as a properties file, and the stream is closed even if
    // loading fails.
    FileInputStream pin = new FileInputStream(propFile);
    try {
      props.load(pin);
      }
    finally {
      pin.close();
      }
    return props;
    }
  }
