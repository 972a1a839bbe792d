package atoms;

/**
 *  This class is a orbital. orbitals can hold spin up and/or spin down only.
 *  spin up and spin down can NOT be in the same quantum state.
 *
 */
class Orbital {
    boolean spinUp;
    boolean spinDown;

    public Orbital(){
        spinDown = false;
        spinUp = false;
    }

    public boolean isEmpty(){
        if(!spinUp && !spinDown)
            return true;
        else
            return false;
    }

    public boolean spinUp(){
        return spinUp;
    }

    public boolean spinDown(){
        return spinDown;
    }

    public boolean isFull(){
        if(spinUp && spinDown )
            return true;
        else
            return false;
    }
    /**
     * This method resets the electron spin values to false, making orbital empty
    */
    public void reset(){
        spinDown = false;
        spinUp = false;
    }
    /** If this orbial currently holds no electrons, the orbital goes to spin up state.
     *  If currently a single electron(spin up), then the orbital goes to state where two electrons(spin up
     *  spin down) spin conflicting in the same quantum state.
     */
    public void addElectron(){
        if(!spinUp){
            spinUp = true;
        }else if(!spinDown){
            spinDown = true;
        }
    }
    
}
