package navigation.navbuilder;

public interface WorkBenchEventBuilder{

  public void build (WorkBench wbench);

} // end of interface
