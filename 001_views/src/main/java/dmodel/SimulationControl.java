/*
 * Single callback for attaching an implementing object to a Simulation.
 */
package dmodel;

public interface SimulationControl
{
    public void connect(Simulation sim);
}
