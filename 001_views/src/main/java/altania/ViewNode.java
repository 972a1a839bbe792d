package altania;

/**
 * A leaf of the view chooser: the label shown and the file of the view's description.
 */
public class ViewNode {
	private String label;
	private String fileName;

	public ViewNode(String label, String fileName) {
		this.label = label;
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public String toString() {
		return label;
	}
}
