/*
 * Panel with a label naming the current source and recipient flasks, beside the controls of one
 * chosen transfer model. As a workbench listener it keeps the latest pair in source and recipient.
 * It hands that pair to the current model whenever either the pair or the model changes, so the
 * model pours between the latest flasks. addTransferModel links each model back to this bar so
 * that the model's activate action can select it by index.
 */
package syrodor.vlab.transfer;

import syrodor.util.StringUtils;
import syrodor.vlab.VirtualLab;
import syrodor.workbench.Workbench;
import syrodor.workbench.event.WorkbenchEvent;
import syrodor.workbench.event.WorkbenchListener;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the source and recipient flasks of the workbench in use and the
 * controls of the chosen transfer model, which pours between them.
 */
public class TransferBar extends JPanel implements WorkbenchListener {

  private final VirtualLab lab;
  private final Vector models = new Vector();
  private final JLabel pair = new JLabel();
  private final JPanel controls = new JPanel(new BorderLayout());
  private TransferModel current = null;
  private GraphicalFlask source = null;
  private GraphicalFlask recipient = null;

  public TransferBar(VirtualLab lab) {
    this.lab = lab;
    setLayout(new BorderLayout(8, 0));
    setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    add(pair, BorderLayout.WEST);
    add(controls, BorderLayout.CENTER);
    showPair();
  }

  public void removeAllModels() {
    models.removeAllElements();
    // Index -1 clears the current model and empties the controls.
    setCurrentModel(-1);
  }

  public void addTransferModel(TransferModel model) {
    models.addElement(model);
    model.setTransferBar(this);
  }

  public int getModelCount() {
    return models.size();
  }

  public TransferModel getModelAt(int i) {
    return (TransferModel) models.elementAt(i);
  }

  int indexOf(TransferModel model) {
    return models.indexOf(model);
  }

  public TransferModel getCurrentModel() {
    return current;
  }

  public void setCurrentModel(int i) {
    // Unticks the old model's action before switching. An out-of-range index, including -1, leaves
    // no current model.
    if (current != null) current.ACTIVATE_MODEL_ACTION.setSelected(false);
    current = i >= 0 && i < models.size() ? getModelAt(i) : null;
    controls.removeAll();
    if (current != null) {
      current.ACTIVATE_MODEL_ACTION.setSelected(true);
      // The newly chosen model needs the pair now, because flasksChanged updates only the model
      // that is current at the time.
      current.setFlasks(source, recipient);
      controls.add(current.getControls(), BorderLayout.CENTER);
    }
    showPair();
    revalidate();
    repaint();
  }

  public void flasksChanged(WorkbenchEvent event) {
    Workbench wb = event.getWorkbench();
    source = wb.getSourceFlask();
    recipient = wb.getRecipientFlask();
    if (current != null) current.setFlasks(source, recipient);
    showPair();
  }

  private void showPair() {
    // Flask names have their tags stripped and are joined by an arrow. If either flask is missing,
    // the label shows the hint instead.
    String text = source == null || recipient == null ? "Drop a flask on another to pour."
        : StringUtils.removeTags(source.getPeer().getName()) + "  \u2192  " + StringUtils.removeTags(recipient.getPeer().getName());
    pair.setText(text);
    // The controls show only when a model is chosen and both flasks are present; otherwise the
    // hint stands alone.
    controls.setVisible(current != null && source != null && recipient != null);
  }
}
