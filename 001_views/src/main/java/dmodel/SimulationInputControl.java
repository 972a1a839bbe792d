package dmodel;

public interface SimulationInputControl
{
	public String getName(); //returns control box name
	public String getText(); // returns text inputted
}
