package workbench;

import views.InteractionModel;

public interface InteractionModelChangedListener
{
    /**
     * Update of the interaction model
     *
     * @param newInteractionModel Reference to the new interaction model
     *  Note: for keeping consistency the base class InteractionModel should be used
     *  for public inteface definition. That class can be subclassed by other classes.
     */
    public void updateInteractionModel(InteractionModel newInteractionModel);

}
