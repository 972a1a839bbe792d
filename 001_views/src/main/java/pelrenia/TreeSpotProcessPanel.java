/*
 * Builds a Swing editor around one TreeSpot. On the left is a spot tree. In the middle is a
 * scrollable image view with a text area below it. On the right are controls for spot type, image
 * filters and text properties, and at the bottom a link field with Ok and Cancel. One
 * SpotTreeManager, created from the given spot, is shared by all parts, and each SpotListener
 * sub-panel is registered with it, so changes to the current spot reach the text editor and the
 * filter panel. The nested panels keep a back reference to this panel and reach ipp,
 * spotTreeManager and factory through it. Ok turns the link text into a Link and commits it
 * through the TreeSpotFactory.
 */
package pelrenia;

import calnelio.Blur;
import calnelio.Darken;
import calnelio.InstantFilter;
import calnelio.Laplace;
import calnelio.Light;

import selrelia.ImageRectSpot;
import selrelia.RectTextSpot;
import selrelia.RectangleSpot;
import selrelia.TreeSpot;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;
import imap.LinkFactory;

import pelrenia.text.TextPropertiesPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import util.ApplicationConstants;

import viewtools.im.PolygonSpotFactory;
import viewtools.im.SelreLiaFactory;
import viewtools.im.TreeSpotFactory;

/**
 * Holds the shared objects that the nested static panels read through their owner reference; all
 * of them are set in the constructor before any button can fire.
 */
public class TreeSpotProcessPanel extends JPanel {

	private ImageProcessPanel ipp = null;
        private ImageFilterButtonPanel filterButtonPanel = null;
        private TextEditorPanel textEditorPanel = null;
        private ImageMapBuilderButtonPanel imapbuttons = null;
        private SpotTreePanel spotTreePanel = null;
        /**
         * Shared by the tree view, the image view and every nested panel; spot-type buttons
         * install factories on it and filter buttons swap spots through it.
         */
        SpotTreeManager spotTreeManager = null;
        /**
         * Receives the final commit or cancel from BottomButtonPanel.
         */
        TreeSpotFactory factory = null;
        private ImageMap origMap = null;
        private String imageFileName = "untitled";
        private Font smallFont = new Font("Helvetica", Font.PLAIN, 9);
        
        /**
         * Order matters here: the manager must exist before the map, the ImageProcessPanel and the
         * sub-panels that take it. The workbench is copied into the manager only after ipp exists,
         * because the factories built by the spot-type buttons read it back from the manager.
         */
        public TreeSpotProcessPanel(TreeSpotFactory factory, Image im, ImageMap imap, TreeSpot spot) {
            
            setLayout(new BorderLayout());
            
            spotTreeManager = new SpotTreeManager(spot);
            origMap = imap;
            this.factory = factory;
            
            //used by the ImageProcessPanel
            ImageMap map = new MyTreeImageMap(spotTreeManager);
            map.showMap();
            
            ipp = new ImageProcessPanel (im, map, spotTreeManager);
            // The spot-type buttons read this workbench through getJWorkBench, so it must be set
            // before they are used.
            spotTreeManager.setJWorkBench(ipp.getWorkBench());
        
            JScrollPane ippSP = new JScrollPane(ipp, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
            spotTreePanel = new SpotTreePanel(spot, spotTreeManager);
            filterButtonPanel = new ImageFilterButtonPanel(this);
            textEditorPanel = new TextEditorPanel(this);
            imapbuttons = new ImageMapBuilderButtonPanel(this);
            // The text properties panel is given the text editor. TextEditorPanel overrides
            // setFont, setForeground and setBackground to pass each style to its text area and to
            // the current text spot.
            TextPropertiesPanel tpp = new TextPropertiesPanel(textEditorPanel);
                
            // These five receive spot events from the manager. tpp and the bottom panel are not
            // registered, so they only act through the objects they were given.
            spotTreeManager.addSpotListener(spotTreePanel);
            spotTreeManager.addSpotListener(ipp);
            spotTreeManager.addSpotListener(filterButtonPanel);
            spotTreeManager.addSpotListener(textEditorPanel);
            spotTreeManager.addSpotListener(imapbuttons);
        
            BottomButtonPanel cp = new BottomButtonPanel(this);
                
            JPanel spotTreePanelHolder = new JPanel();
            // A null layout makes the setBounds calls absolute; the preferred size set further
            // down is what gives this holder its room in the outer X_AXIS box.
            spotTreePanelHolder.setLayout(null);
            spotTreePanelHolder.add(spotTreePanel);
            spotTreePanel.setFont(ApplicationConstants.SmallFont);
            spotTreePanel.setBounds(1, 1, 150, 200);
        
            JPanel bottomPanel = new JPanel();
            bottomPanel.setBackground(Color.darkGray);
            // Also absolutely positioned. The three control panels are stacked by their y values:
            // the first spans 1 to 166, the filter panel starts at 167 and ends at 307, and the
            // text properties panel starts at 309.
            bottomPanel.setLayout(null);
                
            bottomPanel.add(imapbuttons);
            imapbuttons.setFont(ApplicationConstants.SmallFont);
            imapbuttons.setBounds(1, 1, 150, 165);
            
            bottomPanel.add(filterButtonPanel);
            filterButtonPanel.setFont(ApplicationConstants.SmallFont);
            filterButtonPanel.setBounds(1, 167, 150, 140);
                
            bottomPanel.setPreferredSize(new Dimension(150, 353));
            spotTreePanelHolder.setPreferredSize(new Dimension(152, 230));
            spotTreePanelHolder.setBackground(Color.darkGray);

            bottomPanel.add(tpp);
            tpp.setBounds(1, 309, 150, 170);
                
            JPanel textPanelHolder = new JPanel();
            // Stacks the image view above the text editor, so the text typed for a text spot sits
            // just under the picture it is drawn on.
            textPanelHolder.setLayout(new BoxLayout(textPanelHolder, BoxLayout.Y_AXIS));
        
            textPanelHolder.add(ippSP);
            textPanelHolder.add(textEditorPanel);
        
            ippSP.setBounds(1, 1, 300, 300);
            textEditorPanel.setBounds(1, 1, 201, 150);
        
            JPanel mainPanel = new JPanel();
            mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
            mainPanel.add(spotTreePanelHolder);
            mainPanel.add(textPanelHolder);
            mainPanel.add(bottomPanel);
        
            // Container.add(String, Component) passes the name to BorderLayout as its constraint,
            // putting the three columns in the center and the link bar along the south edge.
            add("Center", mainPanel);
            add("South", cp);
           
        }
        
        /**
         * Called by each spot-type button after a new factory is installed. It lets the filter
         * panel save the filters used so far for replay, or just clear its replay flag.
         */
        public void reset(){filterButtonPanel.resetSequence();}
        
        

        /**
         * Offers three spot types. Each button builds a factory that is not linkable, gives it the
         * manager's workbench and installs it on the manager, then calls owner.reset. Spot events
         * are accepted but ignored.
         */
        static class ImageMapBuilderButtonPanel extends JPanel implements SpotListener{
                private final TreeSpotProcessPanel owner;
                
                ImageMapBuilderButtonPanel(TreeSpotProcessPanel owner){this.owner = owner;build();}
                /**
                 * The spot type is chosen only by these buttons, so this panel has nothing to
                 * update when the current spot changes.
                 */
                public void updateSpotEvent(SpotEvent se){}
                public void replaceSpot(SpotEvent se){}
                
                private void build(){
                    setBackground(Color.darkGray);
                    setForeground(Color.white);
                    
                    setBorder(BorderFactory.createLineBorder(Color.blue));
                    JLabel label = new JLabel("IMap Spots");
                    
                    JPanel panel = new JPanel();
                    panel.setLayout(new GridLayout(3,1));
                    
                    
                    JButton background_button = new JButton("Background");
                    background_button.setFont(ApplicationConstants.SmallFont);

                    
                    JButton text_button = new JButton("Text");
                    text_button.setFont(ApplicationConstants.SmallFont);
                    
                    JButton polygon_button = new JButton("Polygon");
                    polygon_button.setFont(ApplicationConstants.SmallFont);

                    panel.add(background_button);
                    panel.add(text_button);
                    panel.add(polygon_button);
                    
                    add("North", label);
                    add("Center", panel);
                                    
                    text_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                SelreLiaFactory hsf = new SelreLiaFactory();
                                hsf.setLinkable(false);
                                hsf.setSelreLia(SelreLiaFactory.getSelreLia(11));
                                hsf.setWorkBench(owner.spotTreeManager.getJWorkBench());
                                hsf.setCurrentSpotIndex(11);
                                owner.spotTreeManager.setFactory(hsf);
                                owner.reset();
                            }
                        });
                    polygon_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                PolygonSpotFactory hsf = new PolygonSpotFactory();
                                hsf.setLinkable(false);
                                hsf.initialize("POLYGON");
                                hsf.setWorkBench(owner.spotTreeManager.getJWorkBench());
                                owner.spotTreeManager.setFactory(hsf);
                                owner.reset();
                            }
                        });
                    background_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                SelreLiaFactory hsf = new SelreLiaFactory();
                                hsf.setLinkable(false);
                                hsf.setSelreLia(new RectangleSpot());
                                hsf.setWorkBench(owner.spotTreeManager.getJWorkBench());
                                owner.spotTreeManager.setFactory(hsf);
                                owner.reset();
                            }
                        });
            }
        }

        
        /**
         * Keeps a JTextArea and the current RectTextSpot in step. Every edit copies the full text
         * into the spot, and style changes made on this panel go to both.
         */
        static class TextEditorPanel extends JPanel implements SpotListener, DocumentListener{
                
                /**
                 * Null whenever the current spot is not a RectTextSpot; edits then only repaint
                 * the image view.
                 */
                private RectTextSpot textspot;
                private JTextArea JTA;
                private final TreeSpotProcessPanel owner;
                
                TextEditorPanel(TreeSpotProcessPanel owner){
                    this.owner = owner;
                    textspot = null;
                    JTA = null;
                    build();
                }
                
                
                /**
                 * A null current spot returns early and leaves textspot unchanged, so later edits
                 * still go to the last text spot. Any other non-text spot clears it.
                 */
                public void updateSpotEvent(SpotEvent se){
                    SelreLia spot = se.getCurrentSpot();
                    if(spot == null)return;
                    
                    // When a text spot becomes current, it takes the text area's colours and font.
                    // Its text is not copied back into the area, so the area keeps its old
                    // contents until the next edit.
                    if(spot instanceof RectTextSpot){
                        textspot = (RectTextSpot)se.getCurrentSpot();
                        if(textspot != null){
                            textspot.setForegroundColor(JTA.getForeground());
                            textspot.setBackgroundColor(JTA.getBackground());
                            textspot.setFont(JTA.getFont());
                        }
                    }else{
                        textspot = null;
                    }
                }
                
                
                public void replaceSpot(SpotEvent se){}
                
                
                /**
                 * JPanel's own constructor can install default font and colours through these
                 * setters before build has created JTA and while textspot is still unset. That is
                 * why all three overrides check for null.
                 */
                public void setFont(Font f){
                    super.setFont(f);
                    if(JTA != null){JTA.setFont(f);}
                    if(textspot != null){textspot.setFont(f);}
                }
                
                public void setForeground(Color c){
                    super.setForeground(c);
                    if(JTA != null){JTA.setForeground(c);}
                    if(textspot != null){textspot.setForegroundColor(c);}
                }
                
                public void setBackground(Color c){
                    super.setBackground(c);
                    if(JTA != null){JTA.setBackground(c);}
                    if(textspot != null){textspot.setBackgroundColor(c);}
                }
                
                public JTextArea getTextArea(){return JTA;}
                
                /**
                 * Registering this panel on the area's document makes every insert, removal or
                 * attribute change resync the current text spot.
                 */
                private void build(){
                    JTA = new JTextArea();
                    JTA.getDocument().addDocumentListener(this);


                
                    JScrollPane  jsp = new JScrollPane(JTA, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                
                    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
                    add(jsp);
                }
                
                // DocumentListener
                public void changedUpdate(DocumentEvent de){
                    // Fires on attribute changes. Besides copying the text, it also puts the
                    // area's current font back on the spot.
                    try{
                        Document doc = de.getDocument();
                        
                        if(textspot != null){
                            // The whole document is copied each time, not just the change. Typing
                            // "ab" and then deleting "b" leaves the spot holding "a".
                            textspot.setText(doc.getText(0, doc.getLength()));
                            textspot.setFont(JTA.getFont());
                        }
                        
                        // Repaints even when there is no text spot, so the image view always shows
                        // the latest state.
                        owner.ipp.repaint();
                    }catch(BadLocationException e){e.printStackTrace();}
                }
                
                /**
                 * Fires after characters are typed or pasted; the spot gets the full new text.
                 */
                public void insertUpdate(DocumentEvent de){
                    try{
                        Document doc = de.getDocument();
                        if(textspot != null){
                            textspot.setText(doc.getText(0, doc.getLength()));
                        }
                        
                        owner.ipp.repaint();
                    }catch(BadLocationException e){e.printStackTrace();}
                }
                
                /**
                 * Fires after characters are deleted. Deleting everything sets the spot's text to
                 * the empty document contents.
                 */
                public void removeUpdate(DocumentEvent de){
                    try{
                        Document doc = de.getDocument();
                        if(textspot != null){
                            textspot.setText(doc.getText(0, doc.getLength()));
                        }
                        
                        owner.ipp.repaint();
                    }catch(BadLocationException e){e.printStackTrace();}
                }
        }
            
                
        /**
         * Applies image filters to the region of the current spot and records every filter used.
         * When the spot type changes, the recorded list is kept, and "Previous Seqeunce" replays
         * it on the current spot.
         */
        static class ImageFilterButtonPanel extends JPanel  implements SpotListener{
                
                /**
                 * Set from every spot event, including null. Each button returns at once while it
                 * is null.
                 */
                SelreLia processSpot;
                /**
                 * The list that "Previous Seqeunce" replays. It is replaced only by resetSequence.
                 */
                private  Vector savedSequence;
                /**
                 * Filters applied since the last save, in order. Replayed filters are appended
                 * here too, because executeSequence goes through filterSpot.
                 */
                private  Vector currentSequence;
                private  int sequenceIndex;
                /**
                 * Cleared by executeSequence so that the next resetSequence keeps the replayed
                 * list instead of replacing it.
                 */
                private  boolean resetSeq;
                private final TreeSpotProcessPanel owner;
                
                ImageFilterButtonPanel(TreeSpotProcessPanel owner){
                    this.owner = owner;
                    processSpot = null;
                    savedSequence = new Vector();
                    currentSequence = new Vector();
                    sequenceIndex = 0;
                    resetSeq = true;
                    build();
                }
                
                public void replaceSpot(SpotEvent se){}
                
                public void updateSpotEvent(SpotEvent se){
                    processSpot = se.getCurrentSpot();
                }
                
                public void updateSequence(InstantFilter filter){
                     currentSequence.addElement(filter);
                }
                
                /**
                 * Example: Blur and then Darken give current [Blur, Darken]. A spot-type click
                 * saves them, and current becomes []. A replay applies both again, making current
                 * [Blur, Darken], and clears the flag. The next click only sets the flag again, so
                 * saved stays [Blur, Darken]. If Light is then applied and another click follows,
                 * saved becomes [Blur, Darken, Light].
                 */
                public void resetSequence(){
                    if(resetSeq){
                        // The list itself is handed over, and a new one is made for current, so
                        // later filters cannot change what was saved.
                        savedSequence = currentSequence;
                        currentSequence = new Vector();
                    }else{
                        resetSeq = true;
                    }
                }
                
                /**
                 * With nothing saved, nothing is filtered, but the flag is still cleared.
                 */
                public void executeSequence(ImageRectSpot spot){
                    resetSeq = false;
                    for(Enumeration e = savedSequence.elements(); e.hasMoreElements();){
                        filterSpot(spot, (InstantFilter)e.nextElement());
                    }
                }
                
                private void build(){
                    setBackground(Color.darkGray);
                    setForeground(Color.white);
                    
                    setBorder(BorderFactory.createLineBorder(Color.yellow));
                    JLabel label = new JLabel("Image  Filters");
                    
                    JPanel panel = new JPanel();
                    panel.setLayout(new GridLayout(5,1));
                    
                    
                    JButton blur_button = new JButton("Blur");
                    blur_button.setFont(ApplicationConstants.SmallFont);

                    
                    JButton darken_button = new JButton("Darken");
                    darken_button.setFont(ApplicationConstants.SmallFont);
                    
                    JButton light_button = new JButton("Lighten");
                    light_button.setFont(ApplicationConstants.SmallFont);
                    
                    JButton lpf_button = new JButton("Lablace");
                    lpf_button.setFont(ApplicationConstants.SmallFont);
                    
                    JButton _button = new JButton("Previous Seqeunce");
                    _button.setFont(ApplicationConstants.SmallFont);

                    panel.add(blur_button);
                    panel.add(darken_button);
                    panel.add(light_button);
                    panel.add(lpf_button);
                    panel.add(_button);
                    
                    add("North", label);
                    add("Center", panel);
                                    
                    // If the current spot is already an ImageRectSpot, it is filtered in place.
                    // Otherwise a new ImageRectSpot is filtered first and then swapped in.
                    // filterSpot must run before replaceSpot because it reads position and size
                    // from processSpot, which here still names the original spot.
                    darken_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                 if(processSpot == null)return;
                                
                                 if(processSpot instanceof ImageRectSpot){
                        	    ImageRectSpot spot = (ImageRectSpot)processSpot;
                                    filterSpot(spot, new Darken());
                                
                                }else{
                                    ImageRectSpot spot = new ImageRectSpot();
                                    filterSpot(spot, new Darken());
                                    owner.spotTreeManager.replaceSpot(processSpot, spot);
                                }
                            }
                        });
                        
                        // Same handling as Darken, using Light.
                        light_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                if(processSpot == null)return;
                                
                                if(processSpot instanceof ImageRectSpot){
                        	    ImageRectSpot spot = (ImageRectSpot)processSpot;
                                    filterSpot(spot, new Light());
                                
                                }else{
                                    ImageRectSpot spot = new ImageRectSpot();
                                    filterSpot(spot, new Light());
                                    owner.spotTreeManager.replaceSpot(processSpot, spot);
                                }
                            }
                        });
                        
                        // Same handling as Darken, using Laplace.
                        lpf_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                if(processSpot == null)return;
                                
                                if(processSpot instanceof ImageRectSpot){
                        	    ImageRectSpot spot = (ImageRectSpot)processSpot;
                                    filterSpot(spot, new Laplace());
                                
                                }else{
                                    ImageRectSpot spot = new ImageRectSpot();
                                    filterSpot(spot, new Laplace());
                                    owner.spotTreeManager.replaceSpot(processSpot, spot);
                                }
                            }
                        });
                        
                        // Same handling as Darken, using Blur.
                        blur_button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                if(processSpot == null)return;
                                
                                 if(processSpot instanceof ImageRectSpot){
                        	    ImageRectSpot spot = (ImageRectSpot)processSpot;
                                    filterSpot(spot, new Blur());
                                
                                }else{
                                    ImageRectSpot spot = new ImageRectSpot();
                                    filterSpot(spot, new Blur());
                                    owner.spotTreeManager.replaceSpot(processSpot, spot);
                                }
                            }
                        });
                        
                        // Replays the saved filters in order. It works on the current
                        // ImageRectSpot, or on a new one that is then swapped in for the current
                        // spot.
                        _button.addActionListener(
                        new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent ae) {
                                if(processSpot == null)return;
                                
                                 if(processSpot instanceof ImageRectSpot){
                        	    ImageRectSpot spot = (ImageRectSpot)processSpot;
                                    executeSequence(spot);
                                
                                }else{
                                    ImageRectSpot spot = new ImageRectSpot();
                                    executeSequence(spot);
                                    owner.spotTreeManager.replaceSpot(processSpot, spot);
                                }
                            }
                        });
                }
                
                /**
                 * Cuts the area at p with size d out of im by calling the image package's
                 * clipImage, passing the component.
                 */
                public Image clipImage(Component c, Image im, Point p, Dimension d){return pelrenia.image.Process.clipImage(c, im, p, d);}
                
                /**
                 * Needs processSpot to be non-null; every caller here checks this. The filter is
                 * recorded before it runs, so replays follow the order of clicks.
                 */
                public void filterSpot(ImageRectSpot spot, InstantFilter filter){
                    updateSequence(filter);
                    // Places the target spot on the current spot's origin and size. For a new spot
                    // this is what lines it up with the region it replaces.
                    spot.initSpot(processSpot.getInitialPoint().x, processSpot.getInitialPoint().y);
                    spot.setDimension(processSpot.getDimension().width, processSpot.getDimension().height);
                    Image im = owner.ipp.getImage();
                    Point p = processSpot.getInitialPoint();
                    Dimension d = processSpot.getDimension();
                    Image fim = null;
                
                    // If the spot already holds an image, the filter works on that image, so
                    // repeated clicks stack their effects. Otherwise the region is clipped from
                    // the base image.
                    if(spot.getImage() != null){
                        fim = spot.getImage(); 
                    }else{
                    	fim = clipImage(owner.ipp, im, p, d);
                    }
                
                    // The filter is told the region's size before it runs.
                    filter.setImageDimensions(d.width, d.height);
                    fim = filter.filter(fim, owner.ipp.getWorkBench());
                    spot.setImage(fim, owner.ipp.getWorkBench());
                    // The size is set again after setImage, so the spot ends up with processSpot's
                    // width and height.
                    spot.setDimension(d.width, d.height);
                }
        }
        
        /**
         * Collects the link for the edited spots and ends the edit: Ok commits it through the
         * owner's TreeSpotFactory, and Cancel asks that factory to hide its commit frame.
         */
        static class BottomButtonPanel extends JPanel{
            JTextField textLink;
            private final TreeSpotProcessPanel owner;
            
           BottomButtonPanel(TreeSpotProcessPanel owner){
                this.owner = owner;
               textLink = null;
                setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
                JButton okButton =  new JButton("Ok");
                okButton.setFont(ApplicationConstants.SmallFont);
                
                JButton cancelButton = new JButton("Cancel");
                cancelButton.setFont(ApplicationConstants.SmallFont);
                
                
                JLabel label = new JLabel("Link ");
                label.setFont(ApplicationConstants.SmallFont);
                
                add(label);
                
                textLink = new JTextField("");
                add(textLink);
                
                JPanel buttonPanel = new JPanel();
                buttonPanel.setLayout(new GridLayout(1, 2));
                buttonPanel.add(okButton);
                buttonPanel.add(cancelButton);
                
                add(buttonPanel);
                
                okButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent ae) {
                        // Spaces around the text are removed before the Link is built, so "  a/b
                        // " is passed on as "a/b".
                        String link = textLink.getText();
                        if (link != null) {
                            link = link.trim();
                        }
                        Link l = LinkFactory.getLink(link);
                        // Whatever string the field holds, even an empty one, is turned into a
                        // Link and committed.
                        owner.factory.commit(l);
                    }
                });
                
                cancelButton.addActionListener(
                new ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent ae) {
                        // Cancel does not touch the spot tree or the filter lists; it only calls
                        // hideCommitFrame on the factory.
                        owner.factory.hideCommitFrame();
                    }
                });
                
            }
        }
}
