/*
 * Keeps a button enabled only while the watched text component has a selection. It rechecks on
 * inserts, caret moves, mouse releases and clicks. The button starts disabled, and any removal
 * disables it without checking the selection. One instance is meant to be registered as the
 * document, caret and mouse listener of the same component.
 */
package rennotia.tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

public class LinkButtonDocumentListener extends MouseAdapter implements DocumentListener, CaretListener{

	private  JButton linkbutton=null;
	private  JTextComponent document=null;		

    public LinkButtonDocumentListener(  JButton linkbutton, JTextComponent document){
    	this.linkbutton=linkbutton;	    	
	    	// The button starts disabled because nothing is selected yet, and the button passed in
	    	// must not be null.
	    	this.linkbutton.setEnabled(false);	    	
	    this.document=document;	    	
	}

	public  void changedUpdate( DocumentEvent ev) {
	}
	
	public  void insertUpdate(DocumentEvent ev) {	
		// getSelectedText returns null when nothing is selected, so in that case the button is
		// disabled.
		if((document!=null)&&(document.getSelectedText()!=null)){
			
			this.linkbutton.setEnabled(true);	
			
		}
		else{
			
			this.linkbutton.setEnabled(false);
			
		}
	}
	public  void removeUpdate( DocumentEvent ev) {
		if( this.linkbutton.isEnabled()){
			
			this.linkbutton.setEnabled(false);	
			
		}
		
	}
	
	public  void caretUpdate( CaretEvent e){

		if((document!=null)&&(document.getSelectedText()!=null)){
			
			this.linkbutton.setEnabled(true);	
			
		}
		else{
			
			this.linkbutton.setEnabled(false);
			
		}
		
	}
	
	public void mouseReleased(MouseEvent e){

		if((document!=null)&&(document.getSelectedText()!=null)){
			
			this.linkbutton.setEnabled(true);	
			
		}
		else{
			
			this.linkbutton.setEnabled(false);
			
		}		
		
	}
	public void mouseClicked(MouseEvent e){
		
		if((document!=null)&&(document.getSelectedText()!=null)){
			
			this.linkbutton.setEnabled(true);	
			
		}
		else{
			
			this.linkbutton.setEnabled(false);
			
		}		
		
	}

	}
