package daldaLin;

/**
 * One oval fitting of the RAINBOW toolbox; a run holds five slots of them.
 */
public class RainbowOvalFitting{
    
}
