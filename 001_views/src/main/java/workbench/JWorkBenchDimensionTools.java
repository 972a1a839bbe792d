package workbench;

/**
 * An Implementation of a dimension based tools panel.
 *
 */

public class JWorkBenchDimensionTools extends JWorkBenchTools {

    public JWorkBenchDimensionTools(JWorkBench w){
       super(w);
    }
}
