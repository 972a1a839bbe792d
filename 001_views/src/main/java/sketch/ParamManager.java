package sketch;

/**
 * Supplies the current mode that every AppWorkbench reads on each call.
 */
public interface ParamManager {

	public int getMode();
	
}
