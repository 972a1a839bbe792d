/*
 * Holds a two-tab palette of movie player settings and background size fields. The update
 * overloads let callers fill the fields by setting name: a name is matched, ignoring case, against
 * each component's setName value, and text goes to the matching field while a boolean goes to the
 * checkbox. Names that match nothing are ignored. All widgets are created and wired in
 * initComponents, which the constructor calls once.
 */
package viewtools;

import java.awt.Color;

import javax.swing.BoxLayout;

import workbench.JWorkBenchTools;

//***********************************************************************
//***********************************************************************
public class SimpleCinemaViewTools extends JWorkBenchTools{
    int width;
    int height;

    public SimpleCinemaViewTools() {initComponents();}

//#######################################################################
    private void initComponents() {
        // Player, capitalized, is the tab pane; player, lowercase, is the panel shown in its first
        // tab.
        Player = new javax.swing.JTabbedPane();
        Player.setBackground(Color.blue);
        Player.setForeground(Color.black);
        player = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        frameRateText = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        frameWidthText = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        frameHeightText = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        startDelayText = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        playNumber = new javax.swing.JTextField();
        jPanel11 = new javax.swing.JPanel();
        showPlayControls = new javax.swing.JCheckBox();
        background = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();

        // BorderLayout with the tab pane in CENTER, so the tabs fill this component. The maximum
        // size caps it at 130 by 300.
        setLayout(new java.awt.BorderLayout());
        setMaximumSize(new java.awt.Dimension(130, 300));
        Player.setToolTipText("Controls specific to the Movie Player");
        player.setLayout(new BoxLayout(player, BoxLayout.Y_AXIS));
        // Five rows of label and field pairs in two columns, with a 4-pixel horizontal and
        // 10-pixel vertical gap.
        jPanel1.setLayout(new java.awt.GridLayout(5, 2, 4, 10));
        // Style 0 is Font.PLAIN; every label uses 10-point plain Dialog.
        jLabel6.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel6.setText("Frame Rate (fr/sec)");

        jPanel1.add(jLabel6);
        frameRateText.setToolTipText("The frame rate of the movie (typically 12 frames/sec )");
        // These setName values are the keys that update matches: "frameRateText", "frameWidth",
        // "frameHeight", "startDelay" and "PlayNumber".
        frameRateText.setName("frameRateText");

        jPanel1.add(frameRateText);
        jLabel7.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel7.setText("Frame Width");

        jPanel1.add(jLabel7);
        frameWidthText.setToolTipText("Width of the frame");
        frameWidthText.setName("frameWidth");
        frameWidthText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frameWidthTextActionPerformed(evt);
    }
        });
        jPanel1.add(frameWidthText);
        jLabel8.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel8.setText("Frame Height");

        jPanel1.add(jLabel8);
        frameHeightText.setToolTipText("Height of the frame");
        frameHeightText.setName("frameHeight");
        frameHeightText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                frameHeightTextActionPerformed(evt);
    }
        });
        jPanel1.add(frameHeightText);
        jLabel11.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel11.setText("Start Delay (sec)");

        jPanel1.add(jLabel11);
        startDelayText.setToolTipText("Number of seconds to delay the video before starting");
        startDelayText.setName("startDelay");
        startDelayText.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startDelayTextActionPerformed(evt);
    }
        });
        jPanel1.add(startDelayText);
        jLabel12.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel12.setText("Play Loop #");

        jPanel1.add(jLabel12);
        playNumber.setToolTipText("Number of times to loop the video.");
        playNumber.setName("PlayNumber");

        jPanel1.add(playNumber);
        // jPanel10 wraps the grid inside the BoxLayout panel, so the grid keeps its preferred size
        // instead of stretching.
        jPanel10.add(jPanel1);
        player.add(jPanel10);
        showPlayControls.setFont(new java.awt.Font("Dialog", 0, 10));
        showPlayControls.setText("Show Player Controls");
        showPlayControls.setName("ShowPlayControls");
        showPlayControls.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showPlayControlsActionPerformed(evt);
    }
        });
        // Sits in its own wrapper panel below the settings grid.
        jPanel11.add(showPlayControls);
        player.add(jPanel11);
        Player.addTab("Player", player);
        Player.setFont(util.ApplicationConstants.SmallFont);
        // Two rows of label and field for the background width and height.
        jPanel2.setLayout(new java.awt.GridLayout(2, 2, 10, 4));
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel1.setText("Width");

        jPanel2.add(jLabel1);
        jTextField1.setToolTipText("The frame rate of the movie (typically 12 frames/sec )");
        // This field shares the name "frameRateText" with the real rate field, but update tests
        // frameRateText first, so a "frameRateText" setting only ever fills frameRateText.
        jTextField1.setName("frameRateText");
        jPanel2.add(jTextField1);
        jLabel2.setFont(new java.awt.Font("Dialog", 0, 10));
        jLabel2.setText("Height");

        jPanel2.add(jLabel2);
        jPanel2.add(jTextField2);
        background.add(jPanel2);
        Player.addTab("Background", background);
        add(Player, java.awt.BorderLayout.CENTER);
     }


    /**
     * settingName must not be null, because equalsIgnoreCase is called on it. Example:
     * update("FRAMEWIDTH", "320") matches "frameWidth" and puts "320" in the width box. The first
     * match wins and unmatched names change nothing.
     */
    public void update(String settingName, String value){
        if (settingName.equalsIgnoreCase(frameRateText.getName())){
            frameRateText.setText(value);
        }else if (settingName.equalsIgnoreCase(frameWidthText.getName())){
            frameWidthText.setText(value);
        }else if (settingName.equalsIgnoreCase(frameHeightText.getName())){
            frameHeightText.setText(value);
        }else if (settingName.equalsIgnoreCase(startDelayText.getName())){
            startDelayText.setText(value);
        }else if (settingName.equalsIgnoreCase(playNumber.getName())){
            playNumber.setText(value);
        }
    }

    /**
     * Only "ShowPlayControls", in any case, sets the checkbox; every other name is ignored.
     */
    public void update(String settingName, boolean value){
        if (settingName.equalsIgnoreCase(showPlayControls.getName())){
            showPlayControls.setSelected(value);
        }
    }

//#######################################################################
    private void startDelayTextActionPerformed(java.awt.event.ActionEvent evt) {
    }

//#######################################################################
    private void frameHeightTextActionPerformed(java.awt.event.ActionEvent evt) {
    }

//#######################################################################
    private void frameWidthTextActionPerformed(java.awt.event.ActionEvent evt) {
    }

//#######################################################################
    private void showPlayControlsActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    // Variables declaration
    private javax.swing.JTabbedPane Player;
    private javax.swing.JPanel player;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField frameRateText;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JTextField frameWidthText;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JTextField frameHeightText;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JTextField startDelayText;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JTextField playNumber;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JCheckBox showPlayControls;
    private javax.swing.JPanel background;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField jTextField2;

}
