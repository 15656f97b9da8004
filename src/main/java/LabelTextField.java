/*
 * Lays out a text label, a 10-pixel gap and an editable text field in one row, and lets callers
 * replace or read the field's text.
 */
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JTextField;

/***************************************************************************

   Class LabelTextField : 

   a label followed by a text field

 ***************************************************************************/


class LabelTextField extends Box {

	private JLabel label ;
	private JTextField field ;
	private Dimension dimension ;
	

	public LabelTextField(String labelname, String text, int size) {
	
		super(BoxLayout.X_AXIS) ;
		label = new JLabel(labelname) ;
		field = new JTextField(text,size) ;
		// Caps the field at Macros.labelFieldHeight (20) pixels high so the horizontal box does
		// not stretch it vertically; the same size serves as column count and as maximum width.
		dimension = new Dimension(size,Macros.labelFieldHeight) ;
		field.setMaximumSize(dimension) ;
		add(label) ;
		add(createHorizontalStrut(10)) ;
		add(field) ;
	}


	public void setContent(String text) {
	
		// The field ends enabled even if it was disabled before the call.
		field.setEnabled(false) ;
		field.setText(text) ;
		field.setEnabled(true) ;

	}


	public String getContent() {
	
		return field.getText() ;
	}
	
	
	public Insets getInsets() { return Macros.smallInsets ; }
	public float getAlignmentX() { return 0.0f ; }
	
}
/*======================== END OF FILE ==============================*/
