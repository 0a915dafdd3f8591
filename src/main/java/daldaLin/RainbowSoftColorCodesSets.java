package daldaLin;

/**
 * The soft colour code sets of the RAINBOW toolbox.
 */
public class RainbowSoftColorCodesSets{
    
}
