/*
 * Collects the public boolean methods of a living object whose parameters are all primitive, and
 * offers them in a dialog for assembling a ConditionLink. The dialog lists those methods and
 * copies any method picked there into a current list. Picking a method in the current list shows a
 * label and a text field for each of its parameter types. setLivingObject must run before the
 * dialog is built, because the dialog reads availableMethods from its generator when it lays
 * itself out.
 */
package living.builder;

import java.awt.Container;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import living.ConditionLink;
import living.LivingObject;

import util.ApplicationContext;

/**
 * Displays a view where all of the parameters to create a ConditionLink
 * are located.
 *
 */
public class ConditionLinkGenerator {

private LivingObject livingObject = null;
private Vector availableMethods = new Vector();
 public  ConditionLinkGenerator(){

 }
public void setLivingObject(LivingObject obj){
  livingObject = obj;
  // Recomputed on every call, so the list reflects the most recently set object; with no object it
  // becomes null.
  availableMethods = buildAvialableConditionsFromTheLivingObject();
}
/**
 * An empty parameter array passes, so no-argument boolean methods qualify.
 */
private boolean hasAllPrimitiveTypes(Class[] params){
 for(int i=0;i<params.length;i++){
  if(!params[i].isPrimitive()){
    return false;
  }
 }
 return true;
}
 private Vector buildAvialableConditionsFromTheLivingObject(){
  if(livingObject!=null){
    // getMethods returns public methods only, inherited ones included. A primitive return type
    // whose name starts with "bool" can only be boolean.
    Method[] methods = livingObject.getClass().getMethods();
    Vector v = new Vector();
     for(int i=0;i<methods.length;i++){
       String str = methods[i].getName();
        if(methods[i].getReturnType().isPrimitive()&&methods[i].getReturnType().getName().startsWith("bool")){
          // Only allow methods that will return a boolean
          // otherwise we cannont use the method as a condition
             if(hasAllPrimitiveTypes(methods[i].getParameterTypes())){
               // we will make sure that every method for now
               // can only have primitive types
                v.addElement(methods[i]);
             }

        }

      }
    return v;
  }
  return null;
 }
 private void buildConditionLink(Hashtable params){
   ConditionLink clink = new ConditionLink();
  ConditionDialog dialog = new ConditionDialog(this,ApplicationContext.getTopComponent());
  dialog.setVisible(true);
 }
static class ConditionDialog extends JDialog{
  JPanel panel3 ;
  Vector currentMethodVector;
  private final ConditionLinkGenerator generator;

  ConditionDialog(ConditionLinkGenerator generator,JFrame frame){
   super(frame);
   this.generator = generator;
   panel3 = null;
   currentMethodVector = new Vector();

    layoutMe();
  }
  private void layoutMe(){
    Vector methods = generator.availableMethods;
    JList mlist = new JList(methods);
    final JList curlist =new JList(currentMethodVector);
    Container c = getContentPane();
    c.setLayout(new BoxLayout(c,BoxLayout.X_AXIS));
    JPanel panel1 = new JPanel();
    panel1.setLayout(new BoxLayout(panel1,BoxLayout.Y_AXIS));
    panel1.add(new JLabel("Available Methods"));
    panel1.add(mlist);
    JPanel panel2 = new JPanel();
    panel2.setLayout(new BoxLayout(panel2,BoxLayout.Y_AXIS));
    panel2.add(new JLabel("Current Methods"));
    panel2.add(curlist);
    panel3 = new JPanel();
    panel3.setLayout(new BoxLayout(panel3,BoxLayout.Y_AXIS));

    c.add(panel1);
    c.add(panel2);
    c.add(panel3);
    mlist.addListSelectionListener(new ListSelectionListener(){
      public void valueChanged(ListSelectionEvent e) {
          Object methodObj = ((JList)e.getSource()).getSelectedValue();
          Method method = (Method)methodObj;
         // Each method is added once, and setListData is called afterwards so the second list
         // shows the grown vector.
         if(!currentMethodVector.contains(method)){
           currentMethodVector.addElement(method);
           curlist.setListData(currentMethodVector);
         }
      }});
     curlist.addListSelectionListener(new ListSelectionListener(){
      public void valueChanged(ListSelectionEvent e) {
          JList list = (JList)e.getSource();
          Method method  = (Method)list.getSelectedValue();
          // The parameter panel is cleared first so fields from the previous selection never pile
          // up. A cleared selection leaves the panel empty.
          panel3.removeAll();
          if(method == null){
            return;
          }
          Class[] types = method.getParameterTypes();
          // Adds one label and one empty text field per parameter, named by type. For example, a
          // method taking (int, boolean) gets an int field and then a boolean field.
          for(int i=0;i<types.length;i++){
            JLabel paramlabel = new JLabel(types[i].getName());
            JTextField tfield = new JTextField("");
            panel3.add(paramlabel);
            panel3.add(tfield);
          }

      }});
  }

}
}
