package dmodel;

//*************************************************************************************
// Interface SubComponentListener
//-------------------------------------------------------------------------------------
// DESCRIPTION:
// The implementing class represents a 'sub-component'
//*************************************************************************************


public interface SubComponentListener
{
}
