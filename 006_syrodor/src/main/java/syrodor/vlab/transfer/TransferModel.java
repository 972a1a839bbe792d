package syrodor.vlab.transfer;

import syrodor.widgets.IAction;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JComponent;

/**
 * A way of moving solution from the source flask of a workbench into its
 * recipient, shown in the transfer bar when chosen. A model is named by the
 * "name" attribute of its MODEL element and may be "disabled".
 */
public abstract class TransferModel {

  public IAction ACTIVATE_MODEL_ACTION = new ActivateModelAction(this);

  private String name = "";
  private boolean disabled = false;
  private TransferBar bar = null;
  protected GraphicalFlask source = null;
  protected GraphicalFlask recipient = null;

  public void load(Properties p) {
    name = p.getProperty("name", getClass().getName());
    disabled = Boolean.valueOf(p.getProperty("disabled", "false")).booleanValue();
    ACTIVATE_MODEL_ACTION.setName(name);
    ACTIVATE_MODEL_ACTION.setEnabled(!disabled);
  }

  public String getName() {
    return name;
  }

  public boolean isDisabled() {
    return disabled;
  }

  void setTransferBar(TransferBar bar) {
    this.bar = bar;
  }

  /** the pair to pour between; either may be null */
  public void setFlasks(GraphicalFlask source, GraphicalFlask recipient) {
    this.source = source;
    this.recipient = recipient;
  }

  /** the controls shown in the transfer bar */
  public abstract JComponent getControls();

  /** pours up to the volume (L) from the source into the recipient; returns the volume poured */
  protected double pour(double litres) {
    if (source == null || recipient == null) return 0;
    return source.getPeer().transfer(recipient.getPeer(), litres);
  }

  static class ActivateModelAction extends IAction {
    private final TransferModel model;

    ActivateModelAction(TransferModel model) {
      super("");
      this.model = model;
    }

    public void actionPerformed(ActionEvent ae) {
      if (model.bar != null) model.bar.setCurrentModel(model.bar.indexOf(model));
    }
  }
}
