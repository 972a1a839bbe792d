package sim;

/** 
A Simulation.
*/

public class Simulation {

}
