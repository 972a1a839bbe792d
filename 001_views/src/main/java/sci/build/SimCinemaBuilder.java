/*
 * Assembles and shows the editor window when run as a program. A SimCinema view and a
 * TSimGraphView are each wrapped in a ViewBrowser and share one PressureIndexSimulation, and the
 * cinema draws its plots into the graph view's container. A VideoDimensionTool bound to the
 * cinema's screen panel and a print/load panel are added beside them. All four are placed with
 * absolute bounds in a null-layout frame, which is then centred and shown, and only after that is
 * the movie loader made visible.
 */
package sci.build;

import cinema.tools.VideoDimensionTool;
import cinema.viewer.Screen;
import cinema.viewer.ScreenPanel;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;

import sci.Log;
import sci.SimCinema;

import tsim.build.PressureIndexSimulation;
import tsim.view.TSimGraphView;

import util.WindowManager;

import views.ViewBrowser;

public class SimCinemaBuilder {

    private ScreenPanel screenPanel = new ScreenPanel();
    private Screen screen = new Screen();

    private void Build() {
    }

    public static void main(String args[]) {
        Log.main(" Build SimCinema... ");

        SimCinema simCinema = new SimCinema();
        ViewBrowser sciViewer = new ViewBrowser();
        // The preferred size read here later sets the pixel size of the cinema's browser.
        Dimension size = simCinema.getPreferredSize();
        sciViewer.setView(simCinema);

        // include the TSIM view
        TSimGraphView graphView = new TSimGraphView();
        ViewBrowser graphBrowser = new ViewBrowser();
        graphBrowser.setView(graphView);
        // add the plot to allow sims to add data from the sim
        simCinema.setGraph2DContainer(graphView.getGraph2DContainer());
        // add the pressure-index simulation
        PressureIndexSimulation simulation = new PressureIndexSimulation();
        // The same simulation object goes to both the cinema and the graph view, so data the
        // simulation produces can reach both.
        simCinema.setSimulation(simulation);
        // plot the simulation
        graphView.setSimulation(simulation);
        // wait until all the components are instantiated before setting up
        // the index editor
        simulation.setAndInitializeIndexEditor(graphView);

        // include the VideoDimensionTool
        VideoDimensionTool vdTool = new VideoDimensionTool(simCinema.getScreenPanel());
        vdTool.setView(simCinema);

        // include the SimCinemaPrintPanel
        SimCinemaPrintPanel printPanel = new SimCinemaPrintPanel(simCinema);

        JFrame viewer = new JFrame("SimCinema Editor ");
        Container c = viewer.getContentPane();
        // With a null layout, each child stays invisible until setBounds below gives it a size.
        c.setLayout(null);

        c.add(sciViewer);
        c.add(graphBrowser);
        c.add(vdTool);
        c.add(printPanel);

        graphBrowser.setBounds(1, 2, 300, 300);
        sciViewer.setBounds(302, 2, size.width, size.height);
        // This relies on the two setBounds calls above having already run, because getWidth
        // returns their widths. For example, a 400-pixel preferred width gives x = 300 + 400 - 40
        // = 660, which falls inside the cinema browser's right edge at 702.
        vdTool.setBounds(graphBrowser.getWidth() + sciViewer.getWidth()-40, 2, 150, 300);
        printPanel.setBounds(1, 302, 550, 60);

        WindowManager.center(viewer, new Dimension(750, 450));
        viewer.setVisible(true);
        // This runs after the frame is visible, so the loader appears over a window that is
        // already on screen.
        simCinema.setMovieLoaderVisible(true);
    }

}
